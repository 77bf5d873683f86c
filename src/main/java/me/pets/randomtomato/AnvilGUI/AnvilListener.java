/*
 * Sends clicks in a player's open AnvilGUI window to its completion function, and forgets the GUI
 * when its window is closed.
 */
package me.pets.randomtomato.AnvilGUI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

public class AnvilListener implements Listener {

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		AnvilGUI gui = AnvilGUI.openGuis.get(player);
		// Only the GUI's own inventory is compared, so clicks in the player's inventory below the
		// anvil are left alone.
		if (gui == null || !gui.getInventory().equals(event.getClickedInventory())) {
			return;
		}
		// Every click in the anvil is cancelled, so no item can be taken out of it.
		event.setCancelled(true);
		ItemStack output = event.getCurrentItem();
		// Raw slot 2 is the anvil result; an empty result, or one with no custom name, does
		// nothing.
		if (event.getRawSlot() == 2 && output != null && output.hasItemMeta() && output.getItemMeta().hasDisplayName()) {
			//close() is the only response there is
			gui.getCompleteFunction().apply(player, output.getItemMeta().getDisplayName());
			gui.closeInventory();
		}
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		AnvilGUI gui = AnvilGUI.openGuis.get(event.getPlayer());
		if (gui != null && gui.getInventory().equals(event.getInventory())) {
			// Covers a window closed by the player, so no stale entry stays in the map.
			AnvilGUI.openGuis.remove(event.getPlayer());
		}
	}
}
