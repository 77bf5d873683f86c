// Stand-in, not the real Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

// Goes off as soon as its meta is set: it is printed and leaves the world.
public class Firework extends Entity {
	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) {
		super(EntityType.FIREWORK, location);
	}

	public FireworkMeta getFireworkMeta() {
		return (FireworkMeta) meta.clone();
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = (FireworkMeta) meta.clone();
		Bukkit.getServer().print("(firework) " + meta.getEffects() + " power " + meta.getPower() + " at " + getLocation());
		remove();
	}
}
