/*
 * Lets a player pick a companion through the companion menu, and keeps the companion entity in
 * step with joins and quits. The menu is recognised by its colorized title. While it is open,
 * clicks in raw slots 0 to 8 are blocked except slot 4. When it closes, the old companion is
 * removed and slot 4 decides the new one: a pet is saved by display name and spawned, and anything
 * else clears the choice and is given back.
 */
package me.pets.randomtomato.Companions;

import me.pets.randomtomato.ConfigReferences;
import me.pets.randomtomato.Main;
import me.pets.randomtomato.Pets.Pets;
import me.pets.randomtomato.Pets.PetsMethods;
import me.pets.randomtomato.PlayerData;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class CompanionsListener implements Listener {

	private Main plugin;

	public CompanionsListener(Main pl) {
		plugin = pl;
	}

	//Only the middle slot of the companion menu can be used
	@EventHandler
	public void onMenuClick(InventoryClickEvent event) {
		// Higher raw slots, such as the player's inventory below, stay usable, so a pet can be
		// moved into slot 4.
		if (event.getView().getTitle().equals(Pets.colorize(ConfigReferences.petCompanionMenuName)) && event.getRawSlot() < 9 && event.getRawSlot() != 4) {
			event.setCancelled(true);
		}
	}

	//The item left in the middle slot becomes the companion
	@EventHandler
	public void onMenuClose(InventoryCloseEvent event) {
		if (!event.getView().getTitle().equals(Pets.colorize(ConfigReferences.petCompanionMenuName))) {
			return;
		}
		Player player = (Player) event.getPlayer();
		PlayerData data = PlayerData.getPlayerData(player.getName());
		// The current companion goes first, so a new choice does not spawn beside the old one.
		removeCompanion(player);
		ItemStack item = event.getInventory().getItem(4);
		if (PetsMethods.isPet(item)) {
			// The display name is what is saved; createCompanion later finds the pet by this name.
			data.setCompanion(item.getItemMeta().getDisplayName());
			CompanionsMethods.createCompanion(player, plugin.getConfig());
		} else {
			// Clears the saved choice, so createCompanion builds nothing for this player.
			data.setCompanion("");
			if (item != null) {
				// A non-pet item is put back into the player's inventory rather than left in the
				// closed menu.
				player.getInventory().addItem(item);
			}
		}
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		CompanionsMethods.createCompanion(event.getPlayer(), plugin.getConfig());
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		removeCompanion(event.getPlayer());
	}

	/**
	 * Package-private so MultiverseSupport can reuse it; does nothing when the player has no
	 * companion.
	 */
	static void removeCompanion(Player player) {
		Companions companion = Companions.contains(player);
		if (companion != null) {
			companion.remove();
		}
	}
}
