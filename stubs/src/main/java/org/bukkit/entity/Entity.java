// Stand-in, not the real Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private static int lastId;
	private final int id = ++lastId;
	private final EntityType type;
	private Location location;
	private String customName;
	private boolean customNameVisible, glowing;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	// An entity of a world's list moves to the new world's list.
	public boolean teleport(Location location) {
		if (location.getWorld() != getWorld() && getWorld().removeEntity(this)) {
			location.getWorld().addEntity(this);
		}
		this.location = location.clone();
		// Always true here; Bukkit gives false for a removed entity or one carrying passengers.
		return true;
	}

	public void remove() {
		getWorld().removeEntity(this);
	}

	// Around the entity's body: a player stands 1.8 blocks tall.
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		double height = type == EntityType.PLAYER ? 1.8 : 0;
		List<Entity> nearby = new ArrayList<>(getWorld().getNearbyEntities(getLocation().add(0, height / 2, 0), x, y + height / 2, z));
		nearby.remove(this);
		return nearby;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean flag) {
		customNameVisible = flag;
	}

	public boolean isGlowing() {
		return glowing;
	}

	public void setGlowing(boolean flag) {
		glowing = flag;
		Bukkit.getServer().print(this + " glowing: " + flag);
	}

	@Override
	public String toString() {
		return type + "#" + id + " at " + location + (customName == null ? "" : " named \"" + ChatColor.stripColor(customName) + "\"" + (customNameVisible ? "" : " (hidden)"));
	}
}
