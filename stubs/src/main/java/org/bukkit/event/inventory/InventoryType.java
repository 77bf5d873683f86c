// Stand-in, not the real Bukkit API.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST(27, -1), DISPENSER(9, -1), ANVIL(3, 2), WORKBENCH(10, 0), MERCHANT(3, 2), ENDER_CHEST(27, -1), PLAYER(41, -1), CRAFTING(5, 0);

	private final int size, resultSlot;

	InventoryType(int size, int resultSlot) {
		this.size = size;
		this.resultSlot = resultSlot;
	}

	public int getDefaultSize() {
		return size;
	}

	// Not in Bukkit: the stand-in's raw slot of the result, or -1.
	public int getResultSlot() {
		return resultSlot;
	}

	public enum SlotType {
		RESULT, CRAFTING, ARMOR, CONTAINER, QUICKBAR, OUTSIDE
	}
}
