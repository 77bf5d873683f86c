// Stand-in, not the real Bukkit API.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.InventoryType.SlotType;

// Raw slots count the top inventory first, then the player's: in a window 27 main slots then the hotbar;
// in the player's own view (CRAFTING) 0 result, 1-4 grid, 5-8 helmet to boots, 9-35 main, 36-44 hotbar, 45 off hand.
public class InventoryView {
	private final Player player;
	private final Inventory top;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public Inventory getBottomInventory() {
		return player.getInventory();
	}

	public HumanEntity getPlayer() {
		return player;
	}

	public InventoryType getType() {
		return top.getType();
	}

	public String getTitle() {
		return top.getTitle();
	}

	public ItemStack getCursor() {
		return player.getItemOnCursor();
	}

	public int countSlots() {
		return top.getSize() + (getType() == InventoryType.CRAFTING ? 41 : 36);
	}

	/**
	 * Any slot out of range gives null here; Bukkit gives null only for the outside slot and -1
	 * and throws for others.
	 */
	public Inventory getInventory(int rawSlot) {
		return rawSlot < 0 || rawSlot >= countSlots() ? null : rawSlot < top.getSize() ? top : getBottomInventory();
	}

	public int convertSlot(int rawSlot) {
		int slot = rawSlot - top.getSize();
		if (slot < 0) {
			return rawSlot;
		} else if (getType() == InventoryType.CRAFTING) {
			return slot < 4 ? 39 - slot : slot < 31 ? slot + 5 : slot < 40 ? slot - 31 : 40;
		}
		return slot < 27 ? slot + 9 : slot - 27;
	}

	public SlotType getSlotType(int rawSlot) {
		if (getInventory(rawSlot) == null) {
			return SlotType.OUTSIDE;
		} else if (rawSlot < top.getSize()) {
			return rawSlot == getType().getResultSlot() ? SlotType.RESULT : getType() == InventoryType.CRAFTING || getType() == InventoryType.WORKBENCH ? SlotType.CRAFTING : SlotType.CONTAINER;
		}
		int slot = convertSlot(rawSlot);
		return slot >= 36 && slot < 40 ? SlotType.ARMOR : slot < 9 ? SlotType.QUICKBAR : SlotType.CONTAINER;
	}

	public ItemStack getItem(int rawSlot) {
		Inventory inventory = getInventory(rawSlot);
		return inventory == null ? null : inventory.getItem(convertSlot(rawSlot));
	}

	/**
	 * Bukkit drops the item for the outside slot; this stub does not.
	 */
	public void setItem(int rawSlot, ItemStack item) {
		getInventory(rawSlot).setItem(convertSlot(rawSlot), item);
	}
}
