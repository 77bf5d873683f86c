// Stand-in, not the real Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack itemStack;

	public Item(Location location, ItemStack itemStack) {
		super(EntityType.DROPPED_ITEM, location);
		this.itemStack = itemStack.clone();
	}

	public ItemStack getItemStack() {
		return itemStack.clone();
	}

	@Override
	public String toString() {
		return super.toString() + " " + itemStack;
	}
}
