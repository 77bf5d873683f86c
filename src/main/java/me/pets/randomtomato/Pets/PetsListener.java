/*
 * Handles the world-side parts of the pets system: turtle egg blocks whose positions appear in the
 * locations config act as shop stands, and named player head items act as pets with abilities.
 * Breaking a registered egg, allowed only for players with the remove permission who are in
 * creative mode, deletes its entry from the locations file and removes entities in a narrow
 * vertical column at that spot. Right-clicking a registered egg opens the shop by running the pets
 * gui command as the player. Right-clicking with a player head whose display name equals a
 * configured pet name hands the event to the matching PetsAbilities method together with that
 * pet's cooldown and the plugin config.
 */
package me.pets.randomtomato.Pets;

import java.util.List;

import me.pets.randomtomato.ConfigReferences;
import me.pets.randomtomato.Main;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class PetsListener implements Listener{

	private Main plugin;

	public PetsListener(Main pl ) {
		// The plugin instance comes from Main.getPlugin, not from the constructor argument.
		plugin  = Main.getPlugin(Main.class);
	}

	char rightArrow = '\u25b6';

	@EventHandler
	public void onPlayerBreak(BlockBreakEvent event) {

		Player player = event.getPlayer();

		Block block = event.getBlock();

		Location location = block.getLocation();

		// Breaking a turtle egg without the permission is left alone here, registered or not.
		if ((player.hasPermission("simplepets.remove")) && (block.getType() == Material.TURTLE_EGG)) {

			if (player.getGameMode() == GameMode.CREATIVE) {

				List<String> list = plugin.getLocationsConfig().getStringList("locations");

				// Block locations have whole-number coordinates, so a block at 10, 64, -5 gives
				// "10.0, 64.0, -5.0", and stored entries must match this text exactly.
				String locationString = location.getX() + ", " + location.getY() + ", " + location.getZ();

				for (int i = 0; i < list.size();i++){

					String savedLocation = list.get(i);

					if (locationString.equals(savedLocation)) {

						Pets.msg(player, ConfigReferences.successfulRemove);

						list.remove(savedLocation);

						plugin.getLocationsConfig().set("locations", list);

						// Saving writes the shortened list to the locations file, and reloading
						// refreshes the in-memory copy that later reads see.
						plugin.saveCustomYml(plugin.locationsConf, plugin.locationsYml);
						plugin.reloadCustomYml(plugin.locationsConf, plugin.locationsYml);

						// The box is centred half a block into the block on x and z, two blocks
						// lower, 0.3 wide either way and reaching 256 up and down, so it only
						// holds entities standing in that thin column over the egg.
						List<Entity> nearbyEntities = (List<Entity>) location.getWorld().getNearbyEntities(location.clone().add(0.5, -2, 0.5), 0.3D, 256.0D, 0.3D);

						// Only world entities that are also in the nearby set are removed.
						for (Entity e : player.getWorld().getEntities()) {

							if (nearbyEntities.contains(e)) {
								e.remove();
							}
						}
					}
				}
			} else {
				Pets.msg(player, "You need to be in creative");
				// Any non-creative player with the permission breaking a turtle egg is refused,
				// whether or not its location is registered.
				event.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {

		Player player = event.getPlayer();


		// Checking the main hand avoids handling the off-hand copy of the same click.
		if ((event.getHand() == EquipmentSlot.HAND) && (event.getAction() == Action.RIGHT_CLICK_BLOCK) && (event.getClickedBlock().getType() == Material.TURTLE_EGG)) {

			List<String> list = plugin.getLocationsConfig().getStringList("locations");

			Location location = event.getClickedBlock().getLocation();

			String locationString = location.getX() + ", " + location.getY() + ", " + location.getZ();

			// The loop stops at the first match, and the click is only cancelled for registered
			// eggs, so other turtle eggs behave normally.
			for (int i = 0; i < list.size();i++){

				String savedLocation = list.get(i);

				if (locationString.equals(savedLocation)) {

					event.setCancelled(true);
					player.chat("/pets gui");
					break;
				}
			}
			// Any right-click on a turtle egg returns here, so pet head abilities never fire from
			// that click.
			return;
		}

		// getMaterial is the material of the item in hand, so this part runs for held player heads
		// on any action that reaches this point.
		if (event.getMaterial() == Material.PLAYER_HEAD) {

			// Names are checked in this fixed order and the first match returns, so two pets with
			// the same configured name always run the earlier ability.
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.rabbitName))) {
				PetsAbilities.rabbitAbility(player,event,ConfigReferences.rabbitCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.beeName))) {
				PetsAbilities.beeAbility(player,event,ConfigReferences.beeCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.ladybugName))) {
				PetsAbilities.ladybugAbility(player,event,ConfigReferences.ladybugCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.pigName))) {
				PetsAbilities.pigAbility(player,event,ConfigReferences.pigCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.fishName))) {
				PetsAbilities.fishAbility(player,event,ConfigReferences.fishCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.cakeName))) {
				PetsAbilities.cakeAbility(player,event,ConfigReferences.cakeCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.catName))) {
				PetsAbilities.catAbility(player,event,ConfigReferences.catCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.hornedbeetleName))) {
				PetsAbilities.hornedbeetleAbility(player,event,ConfigReferences.hornedbeetleCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.babychickName))) {
				PetsAbilities.babychickAbility(player,event,ConfigReferences.babychickCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.villagerName))) {
				PetsAbilities.villagerAbility(player,event,ConfigReferences.villagerCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.craftingtableName))) {
				PetsAbilities.craftingtableAbility(player,event,ConfigReferences.craftingTableCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.enderchestName))) {
				PetsAbilities.enderchestAbility(player,event,ConfigReferences.enderChestCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.dogName))) {
				PetsAbilities.dogAbility(player,event,ConfigReferences.dogCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.mrpenguinName))) {
				PetsAbilities.mrpenguinAbility(player,event,ConfigReferences.mrpenguinCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.magnetName))) {
				PetsAbilities.magnetAbility(player,event,ConfigReferences.magnetCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.endermanName))) {
				PetsAbilities.endermanAbility(player,event,ConfigReferences.endermanCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.elfName))) {
				PetsAbilities.elfAbility(player,event,ConfigReferences.elfCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.lionName))) {
				PetsAbilities.lionAbility(player,event,ConfigReferences.lionCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.giraffeName))) {
				// Unlike the other pets, the giraffe call passes the event twice plus a false flag
				// before the cooldown.
				PetsAbilities.giraffeAbility(player,event,event,false,ConfigReferences.giraffeCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.knightName))) {
				PetsAbilities.knightAbility(player,event,ConfigReferences.knightCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.werewolfName))) {
				PetsAbilities.werewolfAbility(player,event,ConfigReferences.werewolfCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.rudolphName))) {
				PetsAbilities.rudolphAbility(player,event,ConfigReferences.rudolphCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.unicornName))) {
				PetsAbilities.unicornAbility(player,event,ConfigReferences.unicornCooldown,plugin.getConfig());
				return;
			}
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.gamerName))) {
				PetsAbilities.gamerAbility(player,event,ConfigReferences.gamerCooldown,plugin.getConfig());
				return;
			}
			// A head whose name matches no configured pet falls through and does nothing.
			if (event.getItem().getItemMeta().getDisplayName().equals(Pets.colorize(ConfigReferences.santaName))) {
				PetsAbilities.santaAbility(player,event,ConfigReferences.santaCooldown,plugin.getConfig());
				return;
			}
		}
	}
}
