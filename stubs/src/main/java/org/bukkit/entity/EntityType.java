// Stand-in, not the real Bukkit API.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND, FIREWORK, DROPPED_ITEM, PLAYER
}
