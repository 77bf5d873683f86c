// Stand-in, not the real Bukkit API.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}
