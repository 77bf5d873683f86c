// Stand-in, not the real Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private boolean cancelled;
	private final InventoryView view;
	private final SlotType slotType;
	private final int rawSlot;
	private final ClickType click;

	/**
	 * Bukkit's constructor also takes an InventoryAction, and its event has getAction and getSlot;
	 * this stub has neither.
	 */
	public InventoryClickEvent(InventoryView view, SlotType type, int rawSlot, ClickType click) {
		this.view = view;
		this.slotType = type;
		this.rawSlot = rawSlot;
		this.click = click;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public InventoryView getView() {
		return view;
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public Inventory getClickedInventory() {
		return view.getInventory(rawSlot);
	}

	public ItemStack getCurrentItem() {
		return view.getItem(rawSlot);
	}

	public ItemStack getCursor() {
		return view.getCursor();
	}

	public ClickType getClick() {
		return click;
	}

	public boolean isShiftClick() {
		return click.isShiftClick();
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public SlotType getSlotType() {
		return slotType;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
