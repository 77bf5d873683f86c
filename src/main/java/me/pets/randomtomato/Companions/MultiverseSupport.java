/*
 * On a world change the player's companion is removed and built again from the saved choice, so it
 * follows them into the new world.
 */
package me.pets.randomtomato.Companions;

import me.pets.randomtomato.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class MultiverseSupport implements Listener {

	private Main plugin;

	public MultiverseSupport(Main pl) {
		plugin = pl;
	}

	//The companion is made again in the player's new world
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent event) {
		// Removal comes first, so the player is not left with two companions.
		CompanionsListener.removeCompanion(event.getPlayer());
		CompanionsMethods.createCompanion(event.getPlayer(), plugin.getConfig());
	}
}
