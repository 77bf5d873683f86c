// Stand-in, not the real Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Map<String, Material> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	// The stand-in server's block store: every block not set is air.
	public Material getTypeAt(int x, int y, int z) {
		return blocks.getOrDefault(x + "," + y + "," + z, Material.AIR);
	}

	public void setTypeAt(int x, int y, int z, Material type) {
		blocks.put(x + "," + y + "," + z, type);
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public Entity spawnEntity(Location location, EntityType type) {
		// Every type but armor stands and fireworks gives a plain Entity here, not that type's own
		// class as in Bukkit.
		return addEntity(type == EntityType.ARMOR_STAND ? new ArmorStand(location) : type == EntityType.FIREWORK ? new Firework(location) : new Entity(type, location));
	}

	public Item dropItem(Location location, ItemStack item) {
		return (Item) addEntity(new Item(location, item));
	}

	public Entity addEntity(Entity entity) {
		entities.add(entity);
		return entity;
	}

	public boolean removeEntity(Entity entity) {
		return entities.remove(entity);
	}

	public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (Entity entity : entities) {
			Location l = entity.getLocation();
			// Only each entity's position point is tested against the half-sizes x, y and z;
			// Bukkit tests each entity's bounding box, so large entities count from farther away.
			if (Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z) {
				nearby.add(entity);
			}
		}
		return nearby;
	}

	public void spawnParticle(Particle particle, Location location, int count) {
		Bukkit.getServer().print("(particle) " + particle + " x" + count + " at " + location);
	}
}
