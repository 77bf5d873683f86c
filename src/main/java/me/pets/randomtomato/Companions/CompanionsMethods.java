package me.pets.randomtomato.Companions;

import java.util.ArrayList;
import java.util.List;

import me.pets.randomtomato.Main;
import me.pets.randomtomato.Pets.Pets;
import me.pets.randomtomato.Pets.PetsItems;
import me.pets.randomtomato.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class CompanionsMethods {

	/**
	 * Players already online when the plugin starts get no join event, so their companions are
	 * built here.
	 */
	public static void onPluginEnable(FileConfiguration config){
		for(Player player : Bukkit.getOnlinePlayers()){
			createCompanion(player, config);
		}
	}

	public static void onPluginDisable(){
		// A copy is iterated, because remove() takes each companion out of the map.
		for(Companions companion : new ArrayList<>(Companions.companion.values())){
			companion.remove();
		}
	}

	/**
	 * Every tick, both stands of every companion are put back around the player, with the same
	 * offsets as the Companions constructor, and a particle is shown at the head stand.
	 */
	public static void registerCompanionMovementAndParticles(){
		// Runs from the first tick with a period of 1 tick.
		Bukkit.getScheduler().runTaskTimer(JavaPlugin.getPlugin(Main.class), () -> {
			for(Companions companion : Companions.companion.values()){
				Player player = companion.getPlayer();
				Location head = player.getLocation().add(0, 1, 0);
				// The head stand faces away from where the player looks.
				head.setYaw(head.getYaw() + 180);
				companion.getArmorStandHead().teleport(head);

				Location name = player.getLocation();
				// head yaw minus 180 is the player's yaw. For example, yaw 0 gives x = -0.8 and z
				// = 0, a point 0.8 blocks to the side at height 1.85.
				double x = -0.8 * Math.cos(Math.toRadians(head.getYaw() - 180));
				double z = -0.8 * Math.sin(Math.toRadians(head.getYaw() - 180));
				name.add(x, 1.85, z);
				// The name stand looks the same way the player does.
				name.setDirection(player.getLocation().getDirection());
				companion.getArmorStandName().teleport(name);

				player.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, head, 1);
			}
		}, 0L, 1L);
	}

	/**
	 * Builds the player's saved companion, if any. The pet's config prefix X is found from the
	 * "X-name" key whose colorized value is the saved display name.
	 */
	public static void createCompanion(Player player, FileConfiguration config){
		String saved = PlayerData.getPlayerData(player.getName()).getCompanion(player.getName());
		// An empty saved name means the player has no companion.
		if(saved.equals("")){
			return;
		}
		String pet = null;
		// Only top-level keys are scanned, and the first matching key wins.
		for(String key : config.getKeys(false)){
			if(key.endsWith("-name") && saved.equals(Pets.colorize(config.getString(key)))){
				pet = key.substring(0, key.length() - "-name".length());
				break;
			}
		}
		// The first item in the rarity lists whose display name matches is used. If none matches,
		// no companion is made.
		for(List<ItemStack> pets : PetsItems.rarity){
			for(ItemStack item : pets){
				if(item.getItemMeta().getDisplayName().equals(saved)){
					new Companions(player, item, config.getString(pet + "-companion-name"));
					return;
				}
			}
		}
	}

	/**
	 * Returns true when any banned word occurs anywhere in the text. The match is case-sensitive.
	 */
	public static boolean companionRenameProfanityCheck(String text, FileConfiguration filter){
		for(String word : filter.getStringList("banned-words")){
			if(text.contains(word)){
				return true;
			}
		}
		return false;
	}
}
