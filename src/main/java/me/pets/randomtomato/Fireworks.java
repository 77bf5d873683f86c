/*
 * Spawns fireworks at a player, each with one effect. The colour, shape and power are drawn at
 * random from the colors, types and power lists of the fireworks config, and flicker and trail are
 * decided by coin flip.
 */
package me.pets.randomtomato;

import java.util.List;
import java.util.Random;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Fireworks {

	static Random random = new Random();

	//Spawns one firework at the player with a random effect from fireworks.yml
	public static void generateRandomFirework(Player player, FileConfiguration config) {
		Firework firework = (Firework) player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
		FireworkMeta meta = firework.getFireworkMeta();
		List<String> colors = config.getStringList("colors");
		List<String> types = config.getStringList("types");
		List<Integer> power = config.getIntegerList("power");
		// Colours are parsed as base-16 RGB; for example "FF0000" becomes 16711680, pure red.
		// Types must be FireworkEffect.Type names, and every list must be non-empty, since
		// nextInt(0) throws.
		meta.addEffect(FireworkEffect.builder()
				.withColor(Color.fromRGB(Integer.parseInt(colors.get(random.nextInt(colors.size())), 16)))
				.with(FireworkEffect.Type.valueOf(types.get(random.nextInt(types.size()))))
				.flicker(random.nextBoolean())
				.trail(random.nextBoolean())
				.build());
		// Power is one of the listed integers, picked independently of the effect.
		meta.setPower(power.get(random.nextInt(power.size())));
		firework.setFireworkMeta(meta);
	}

	public static void generateMultipleRandomFireworks(Player player, int amount) {
		for (int i = 0; i < amount; i++) {
			// The fireworks config is fetched from the plugin on each pass; an amount of 0 or less
			// spawns nothing.
			generateRandomFirework(player, JavaPlugin.getPlugin(Main.class).getFireworksConfig());
		}
	}
}
