// Stand-in, not the real Bukkit API.
package org.bukkit.inventory;

public interface InventoryHolder {
	Inventory getInventory();
}
