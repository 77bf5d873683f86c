/*
 * Carries out each pet's ability when it is triggered. Every ability funnels through ready(),
 * which cancels the triggering event and compares the stored ready-at second from PlayerData with
 * the current time. Only when that check passes does ready() store now plus the cooldown, show the
 * hotbar text and let the effect run. Elf, Rudolph and Santa must also pass isChristmas first, and
 * Giraffe checks its target leaf block before the cooldown. As a listener, the class lets a
 * sneaking player use the giraffe ability when the giraffe is their companion and shift use is
 * enabled.
 */
package me.pets.randomtomato.Pets;

import java.util.function.IntConsumer;

import me.pets.randomtomato.ConfigReferences;
import me.pets.randomtomato.Main;
import me.pets.randomtomato.PlayerData;
import me.pets.randomtomato.VillagerTrades;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;

public class PetsAbilities implements Listener {

	/**
	 * Fetched once when the class loads; it schedules the unicorn and gamer tasks and supplies the
	 * config for the sneak path.
	 */
	static Main instance = JavaPlugin.getPlugin(Main.class);

	public PetsAbilities(Main pl) {
	}

	//Sneaking uses the giraffe ability when the giraffe is the player's companion
	@EventHandler
	public void onPlayerSneak(PlayerToggleSneakEvent event) {
		Player player = event.getPlayer();
		// isSneaking is true only when the player starts sneaking, so letting go of shift does
		// nothing. The saved companion name is compared with the colorized giraffe name from the
		// config.
		if (event.isSneaking() && ConfigReferences.companionAbilityShifting && PlayerData.getPlayerData(player.getName()).getCompanion(player.getName()).equals(Pets.colorize(ConfigReferences.giraffeName))) {
			// No interact event or cancellable is passed here, so nothing is cancelled, but the
			// giraffe cooldown is still checked and set.
			giraffeAbility(player, null, null, true, ConfigReferences.giraffeCooldown, instance.getConfig());
		}
	}

	//Cancels the event so the head is not placed, then checks the cooldown (the epoch second the pet is ready again);
	//when ready it stores the next ready time, shows the hotbar text and returns true
	private static boolean ready(Player player, Cancellable event, int readyAt, IntConsumer setCooldown, int cooldown, String hotbar) {
		// The event may be null, as on the sneak path, and then nothing is cancelled.
		if (event != null) {
			event.setCancelled(true);
		}
		// Seconds since the epoch, cast to int; readyAt is kept in the same unit. For example,
		// readyAt 1000 at now 990 shows 10 seconds left and returns false, while at now 1000 the
		// ability is ready.
		int now = (int) (System.currentTimeMillis() / 1000);
		if (readyAt > now) {
			// The %seconds% placeholder gets the whole seconds still left.
			Pets.msg(player, ConfigReferences.abilityCooldownMessage.replace("%seconds%", String.valueOf(readyAt - now)));
			return false;
		}
		// The new ready time is stored before the effect runs, so the cooldown starts even when
		// the ability then finds nothing to do.
		setCooldown.accept(now + cooldown);
		Pets.hotbar(player, hotbar);
		return true;
	}

	private static boolean isChristmas(Player player, Cancellable event) {
		// The event must be non-null here, unlike in ready(), and it is cancelled whether or not
		// the date check passes.
		event.setCancelled(true);
		// Passes only when PetsMethods.isDateBetween accepts the two dates built from the
		// configured Christmas start and end day and month.
		if (PetsMethods.isDateBetween(PetsMethods.createDate(ConfigReferences.christmasStartDay, ConfigReferences.christmasStartMonth), PetsMethods.createDate(ConfigReferences.christmasEndDay, ConfigReferences.christmasEndMonth))) {
			return true;
		}
		Pets.msg(player, ConfigReferences.christmasError);
		return false;
	}

	public static void rabbitAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getRabbitCooldown(player.getName()), data::setRabbitCooldown, cooldown, ConfigReferences.rabbitHotbar)) {
			// 600 ticks is 30 seconds, and amplifier 1 is level II; most abilities below use the
			// same pair.
			player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 600, 1));
		}
	}

	public static void beeAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getBeeCooldown(player.getName()), data::setBeeCooldown, cooldown, ConfigReferences.beeHotbar)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 600, 1));
		}
	}

	public static void ladybugAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getLadybugCooldown(player.getName()), data::setLadybugCooldown, cooldown, ConfigReferences.ladybugHotbar)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.LUCK, 600, 1));
		}
	}

	public static void pigAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getPigCooldown(player.getName()), data::setPigCooldown, cooldown, ConfigReferences.pigHotbar)) {
			// Food level 20 is a full bar, and saturation is raised to 20 as well.
			player.setFoodLevel(20);
			player.setSaturation(20);
		}
	}

	public static void fishAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getFishCooldown(player.getName()), data::setFishCooldown, cooldown, ConfigReferences.fishHotbar)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 600, 1));
		}
	}

	public static void cakeAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getCakeCooldown(player.getName()), data::setCakeCooldown, cooldown, ConfigReferences.cakeHotbar)) {
			player.setFoodLevel(20);
			player.setSaturation(20);
		}
	}

	public static void catAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getCatCooldown(player.getName()), data::setCatCooldown, cooldown, ConfigReferences.catHotbar)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 600, 1));
		}
	}

	public static void hornedbeetleAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getHornedBeetleCooldown(player.getName()), data::setHornedBeetleCooldown, cooldown, ConfigReferences.hornedbeetleHotbar)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 600, 1));
		}
	}

	public static void babychickAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getBabyChickCooldown(player.getName()), data::setBabyChickCooldown, cooldown, ConfigReferences.babychickHotbar)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, 600, 1));
		}
	}

	public static void villagerAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getVillagerCooldown(player.getName()), data::setVillagerCooldown, cooldown, ConfigReferences.villagerHotbar)) {
			VillagerTrades.villagerTrade(player);
		}
	}

	public static void craftingtableAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getCraftingTableCooldown(player.getName()), data::setCraftingTableCooldown, cooldown, ConfigReferences.craftingTableHotbar)) {
			// With force set to true the crafting window opens even though no crafting table
			// stands at the location.
			player.openWorkbench(null, true);
		}
	}

	public static void enderchestAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getEnderChestCooldown(player.getName()), data::setEnderChestCooldown, cooldown, ConfigReferences.enderchestHotbar)) {
			// When the plugin looked up here is installed, the player runs the enderchest command
			// instead.
			if (Bukkit.getPluginManager().getPlugin("CustomEnderChest") != null) {
				player.performCommand("enderchest");
			} else {
				// Otherwise the player's own ender chest inventory is opened directly.
				player.openInventory(player.getEnderChest());
			}
		}
	}

	public static void dogAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getDogCooldown(player.getName()), data::setDogCooldown, cooldown, ConfigReferences.dogHotbar)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 1));
		}
	}

	public static void mrpenguinAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getMrPenguinCooldown(player.getName()), data::setMrPenguinCooldown, cooldown, ConfigReferences.mrpenguinHotbar)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.DOLPHINS_GRACE, 600, 1));
		}
	}

	//Pulls the dropped items within 10 blocks into the inventory
	public static void magnetAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getMagnetCooldown(player.getName()), data::setMagnetCooldown, cooldown, ConfigReferences.magnetHotbar)) {
			// getNearbyEntities takes half-sizes, so the box reaches 10 blocks each way along
			// every axis, up and down included.
			for (Entity entity : player.getNearbyEntities(10, 10, 10)) {
				if (entity instanceof Item) {
					player.getInventory().addItem(((Item) entity).getItemStack());
					entity.remove();
				}
			}
		}
	}

	//Teleports the player on top of the targeted block
	public static void endermanAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getEndermanCooldown(player.getName()), data::setEndermanCooldown, cooldown, ConfigReferences.endermanHotbar)) {
			// Looks up to 100 blocks along the line of sight; a null set means only air is looked
			// through.
			Block block = player.getTargetBlock(null, 100);
			// An air result means nothing solid was in reach, so the teleport is skipped, though
			// the cooldown is already spent.
			if (block.getType() != Material.AIR) {
				// Adding 0.5 on x and z centres the player on the block, and adding 1 on y stands
				// them on its top; the facing is copied from before the jump.
				Location location = block.getLocation().add(0.5, 1, 0.5);
				location.setYaw(player.getLocation().getYaw());
				location.setPitch(player.getLocation().getPitch());
				player.teleport(location);
			}
		}
	}

	public static void elfAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		// isChristmas runs first, so outside the season the cooldown is neither checked nor set.
		if (isChristmas(player, event) && ready(player, event, data.getElfCooldown(player.getName()), data::setElfCooldown, cooldown, ConfigReferences.elfHotbar)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 600, 1));
		}
	}

	public static void lionAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getLionCooldown(player.getName()), data::setLionCooldown, cooldown, ConfigReferences.lionHotbar)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 600, 1));
		}
	}

	//Eats the targeted leaf block; with GriefPrevention only where the player can build
	public static void giraffeAbility(Player player, PlayerInteractEvent event, Cancellable cancellable, boolean isShifting, int cooldown, FileConfiguration config) {
		// Only the cancellable argument is cancelled, here and again inside ready().
		if (cancellable != null) {
			cancellable.setCancelled(true);
		}
		// The reach is 5 blocks, and any material whose name ends in _LEAVES counts.
		Block block = player.getTargetBlock(null, 5);
		// Where the looked-up plugin is installed, Main.canBuild must also allow building at the
		// block. Both checks come before ready(), so looking at anything else costs no cooldown.
		if (!block.getType().name().endsWith("_LEAVES") || (Bukkit.getPluginManager().getPlugin("GriefPrevention") != null && !Main.canBuild(player, block))) {
			return;
		}
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, cancellable, data.getGiraffeCooldown(player.getName()), data::setGiraffeCooldown, cooldown, ConfigReferences.giraffeHotbar)) {
			// The leaf block is removed and the food bar refilled; saturation is left as it was.
			block.setType(Material.AIR);
			player.setFoodLevel(20);
		}
	}

	public static void knightAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getKnightCooldown(player.getName()), data::setKnightCooldown, cooldown, ConfigReferences.knightHotbar)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 600, 1));
		}
	}

	public static void werewolfAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getWerewolfCooldown(player.getName()), data::setWerewolfCooldown, cooldown, ConfigReferences.werewolfHotbar)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 600, 1));
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 1));
		}
	}

	public static void rudolphAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (isChristmas(player, event) && ready(player, event, data.getRudolphCooldown(player.getName()), data::setRudolphCooldown, cooldown, ConfigReferences.rudolphHotbar)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 600, 1));
		}
	}

	//Lets the player fly for 20 seconds
	public static void unicornAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getUnicornCooldown(player.getName()), data::setUnicornCooldown, cooldown, ConfigReferences.unicornHotbar)) {
			// Flight is allowed and started together; the task 400 ticks later turns both off
			// unless the player is then in creative mode, so creative flight is kept.
			player.setAllowFlight(true);
			player.setFlying(true);
			Bukkit.getScheduler().runTaskLater(instance, () -> {
				if (player.getGameMode() != GameMode.CREATIVE) {
					player.setFlying(false);
					player.setAllowFlight(false);
				}
			}, 400L);
		}
	}

	//Makes the player glow for 20 seconds, moving them through the eight teams of Main.registerTeams one a second
	public static void gamerAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (ready(player, event, data.getGamerCooldown(player.getName()), data::setGamerCooldown, cooldown, ConfigReferences.gamerHotbar)) {
			Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
			// These eight team names must exist on the main scoreboard, since getTeam gives null
			// for a name that does not exist.
			String[] teams = {"SimplePetsCO", "SimplePetsIO", "SimplePetsGO", "SimplePetsRS", "SimplePetsLO", "SimplePetsDO", "SimplePetsEO", "SimplePetsWA"};
			player.setGlowing(true);
			new BukkitRunnable() {
				int runs = 0;

				@Override
				public void run() {
					// Each run first takes the player out of the team joined in the previous run,
					// then joins the next one, cycling by runs modulo 8. For example, run 9 leaves
					// teams[0] and joins teams[1].
					if (runs > 0) {
						scoreboard.getTeam(teams[(runs - 1) % teams.length]).removeEntry(player.getName());
					}
					// At runs 20 the player has just left teams[19 % 8], which is teams[3], so
					// glowing stops and the timer ends with no team left joined.
					if (runs == 20) {
						player.setGlowing(false);
						cancel();
						return;
					}
					scoreboard.getTeam(teams[runs % teams.length]).addEntry(player.getName());
					runs++;
				}
			}.runTaskTimer(instance, 0L, 20L);
		}
	}

	//Gives a free random common pet
	public static void santaAbility(Player player, PlayerInteractEvent event, int cooldown, FileConfiguration config) {
		PlayerData data = PlayerData.getPlayerData(player.getName());
		if (isChristmas(player, event) && ready(player, event, data.getSantaCooldown(player.getName()), data::setSantaCooldown, cooldown, ConfigReferences.santaHotbar)) {
			// Draws from PetsItems.common only, after both the season check and the Santa cooldown
			// have passed.
			PetsMethods.randomizeEgg(player, PetsItems.common, 0, false);
		}
	}
}
