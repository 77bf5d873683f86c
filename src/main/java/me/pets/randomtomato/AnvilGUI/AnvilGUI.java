/*
 * Shows a player an anvil window holding a renamed copy of an item, and remembers it so
 * AnvilListener can pass back the output name. Builder gathers the title, text, item and
 * completion function, and open() runs the constructor. The constructor steps the VersionWrapper
 * through a fixed order: close and reset the current container, create the anvil, fill slot 0,
 * assign an id, open the window, then make it active. The static openGuis map is the shared state:
 * the constructor adds the player, and closeInventory or the listener's close handler removes
 * them.
 */
package me.pets.randomtomato.AnvilGUI;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * An anvil window whose output name is handed to a completion function when the player clicks the
 * output slot.
 */
public class AnvilGUI {

	static VersionWrapper wrapper = new BukkitWrapper();
	//Open GUIs by player, read by AnvilListener
	static Map<Player, AnvilGUI> openGuis = new HashMap<>();

	private Player player;
	private BiFunction<Player, String, Response> completeFunction;
	private Inventory inventory;
	/**
	 * BukkitWrapper files the inventory under this id, so closeInventory must hand the same value
	 * to sendPacketCloseWindow.
	 */
	private int containerId;

	private AnvilGUI(Player player, String title, String text, ItemStack item, BiFunction<Player, String, Response> completeFunction) {
		this.player = player;
		this.completeFunction = completeFunction;

		// Cloned so that naming it after the starting text leaves the caller's stack untouched; a
		// null item throws here.
		ItemStack input = item.clone();
		ItemMeta meta = input.getItemMeta();
		meta.setDisplayName(text);
		input.setItemMeta(meta);

		wrapper.handleInventoryCloseEvent(player);
		wrapper.setActiveContainerDefault(player);
		Object container = wrapper.newContainerAnvil(player, title);
		inventory = wrapper.toBukkitInventory(container);
		inventory.setItem(0, input);
		// The id is stored by setActiveContainerId before sendPacketOpenWindow, which in
		// BukkitWrapper opens whatever inventory is filed under it.
		containerId = wrapper.getNextContainerId(player, container);
		wrapper.setActiveContainerId(container, containerId);
		wrapper.sendPacketOpenWindow(player, containerId, title);
		wrapper.setActiveContainer(player, container);
		wrapper.addActiveContainerSlotListener(container, player);
		// A second open for the same player replaces the earlier entry.
		openGuis.put(player, this);
	}

	public void closeInventory() {
		// Removed before the window closes, so the close event that follows finds no GUI for this
		// player.
		openGuis.remove(player);
		wrapper.handleInventoryCloseEvent(player);
		wrapper.setActiveContainerDefault(player);
		wrapper.sendPacketCloseWindow(player, containerId);
	}

	Inventory getInventory() {
		return inventory;
	}

	BiFunction<Player, String, Response> getCompleteFunction() {
		return completeFunction;
	}

	public static class Builder {

		private BiFunction<Player, String, Response> completeFunction;
		private String text;
		private ItemStack item;
		private String title;
		private Plugin plugin;

		public Builder onComplete(BiFunction<Player, String, Response> completeFunction) {
			this.completeFunction = completeFunction;
			return this;
		}

		public Builder text(String text) {
			this.text = text;
			return this;
		}

		public Builder item(ItemStack item) {
			this.item = item;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder plugin(Plugin plugin) {
			this.plugin = plugin;
			return this;
		}

		public AnvilGUI open(Player player) {
			return new AnvilGUI(player, title, text, item, completeFunction);
		}
	}

	public static class Response {

		private Response() {
		}

		public static Response close() {
			return new Response();
		}
	}
}
