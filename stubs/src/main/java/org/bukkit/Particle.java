// Stand-in, not the real Bukkit API.
package org.bukkit;

public enum Particle {
	VILLAGER_HAPPY, HEART
}
