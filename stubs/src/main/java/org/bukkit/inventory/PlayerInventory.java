// Stand-in, not the real Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

// Slots 0-8 hotbar, 9-35 main, 36 boots, 37 leggings, 38 chestplate, 39 helmet, 40 off hand.
public class PlayerInventory extends Inventory {
	private int heldItemSlot;

	public PlayerInventory(Player player) {
		super(InventoryType.PLAYER, 41, "Inventory");
	}

	@Override
	protected int getStorageSize() {
		return 36;
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	/**
	 * No range check here; Bukkit rejects slots outside 0 to 8.
	 */
	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	public ItemStack getItemInMainHand() {
		ItemStack item = getItem(heldItemSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public ItemStack getItem(EquipmentSlot slot) {
		return slot == EquipmentSlot.HAND ? getItemInMainHand() : getItem(new int[] {40, 36, 37, 38, 39}[slot.ordinal() - 1]);
	}
}
