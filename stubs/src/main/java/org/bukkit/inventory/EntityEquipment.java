// Stand-in, not the real Bukkit API.
package org.bukkit.inventory;

public class EntityEquipment {
	private ItemStack offHand;

	/**
	 * This gives null when empty, where the server gives an air stack.
	 */
	public ItemStack getItemInOffHand() {
		return offHand;
	}

	public void setItemInOffHand(ItemStack item) {
		offHand = item == null ? null : item.clone();
	}
}
