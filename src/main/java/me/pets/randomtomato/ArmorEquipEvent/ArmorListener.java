/*
 * Works out from an inventory click whether an item is about to be equipped, fires ArmorEquipEvent
 * with that item, and cancels the click when a handler has cancelled the event.
 */
package me.pets.randomtomato.ArmorEquipEvent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class ArmorListener implements Listener {

	//Fires an ArmorEquipEvent for a cursor click into an armour slot or a shift-click that equips an item
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// Only the player's own inventory view, of type CRAFTING, is checked; armour clicks in
		// chests or other windows fire nothing.
		if (event.getView().getType() != InventoryType.CRAFTING) {
			return;
		}
		Player player = (Player) event.getWhoClicked();
		ItemStack newArmorPiece = null;
		if (event.isShiftClick()) {
			ItemStack item = event.getCurrentItem();
			EquipmentSlot slot = isEmpty(item) ? null : armorSlot(item.getType());
			// A shift-click counts only from outside the armour slots, for an item with a known
			// armour slot, when that slot on the player is empty. For example, shift-clicking an
			// iron helmet with no helmet worn fires the event; with a helmet worn it does not.
			if (event.getSlotType() != SlotType.ARMOR && slot != null && isEmpty(player.getInventory().getItem(slot))) {
				newArmorPiece = item;
			}
		} else if (event.getSlotType() == SlotType.ARMOR && !isEmpty(event.getCursor())) {
			// A plain click into an armour slot with anything on the cursor counts, whatever the
			// item is.
			newArmorPiece = event.getCursor();
		}
		if (newArmorPiece == null) {
			return;
		}
		ArmorEquipEvent armorEquipEvent = new ArmorEquipEvent(player, newArmorPiece);
		Bukkit.getPluginManager().callEvent(armorEquipEvent);
		if (armorEquipEvent.isCancelled()) {
			event.setCancelled(true);
		}
	}

	private static boolean isEmpty(ItemStack item) {
		// Null and AIR both mean an empty slot or cursor.
		return item == null || item.getType() == Material.AIR;
	}

	//The armour slot an item goes into, or null
	private static EquipmentSlot armorSlot(Material type) {
		String name = type.name();
		// Matched by enum name suffix, so every material ending in _HELMET, _CHESTPLATE, _LEGGINGS
		// or _BOOTS is covered; player heads and carved pumpkins also go on the head.
		if (name.endsWith("_HELMET") || type == Material.PLAYER_HEAD || type == Material.CARVED_PUMPKIN) {
			return EquipmentSlot.HEAD;
		} else if (name.endsWith("_CHESTPLATE")) {
			return EquipmentSlot.CHEST;
		} else if (name.endsWith("_LEGGINGS")) {
			return EquipmentSlot.LEGS;
		} else if (name.endsWith("_BOOTS")) {
			return EquipmentSlot.FEET;
		}
		return null;
	}
}
