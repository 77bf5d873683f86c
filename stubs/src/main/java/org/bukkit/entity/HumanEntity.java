// Stand-in, not the real Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.InventoryHolder;

public abstract class HumanEntity extends Entity implements InventoryHolder {
	protected HumanEntity(Location location) {
		super(EntityType.PLAYER, location);
	}
}
