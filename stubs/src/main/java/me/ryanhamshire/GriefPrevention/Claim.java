// Stand-in for GriefPrevention, not the real plug-in.
// A claim is an owner and an area from corner to corner, at every height, in every world.
package me.ryanhamshire.GriefPrevention;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Claim {
	private final String ownerName;
	private final int x1, z1, x2, z2;

	public Claim(String ownerName, int x1, int z1, int x2, int z2) {
		this.ownerName = ownerName;
		this.x1 = Math.min(x1, x2);
		this.z1 = Math.min(z1, z2);
		this.x2 = Math.max(x1, x2);
		this.z2 = Math.max(z1, z2);
	}

	boolean contains(Location location) {
		return location.getBlockX() >= x1 && location.getBlockX() <= x2 && location.getBlockZ() >= z1 && location.getBlockZ() <= z2;
	}

	// Null when the player may break there, else the reason.
	public String allowBreak(Player player, Material material) {
		// Only the owner may break here; GriefPrevention also lets players with build trust break
		return player.getName().equals(ownerName) ? null : "That belongs to " + ownerName + ".";
	}
}
