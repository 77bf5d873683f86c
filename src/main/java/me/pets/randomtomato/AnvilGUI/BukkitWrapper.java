/*
 * Keeps each anvil inventory in a map under an id from a counter, so the open and close calls,
 * which receive only the id, can find it.
 */
package me.pets.randomtomato.AnvilGUI;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

/**
 * VersionWrapper over the plain Bukkit API: the container is a Bukkit anvil inventory, and the
 * container and packet calls that have no Bukkit counterpart do nothing.
 */
public class BukkitWrapper implements VersionWrapper {

	/**
	 * Pre-incremented in getNextContainerId, so ids start at 1 and keep rising across all players
	 * for as long as this wrapper lives.
	 */
	private int nextContainerId = 0;
	private Map<Integer, Inventory> containers = new HashMap<>();

	@Override
	public int getNextContainerId(Player player, Object container) {
		return ++nextContainerId;
	}

	@Override
	public void handleInventoryCloseEvent(Player player) {
	}

	@Override
	public void sendPacketOpenWindow(Player player, int containerId, String guiTitle) {
		// Relies on setActiveContainerId having stored the inventory under this id first.
		player.openInventory(containers.get(containerId));
	}

	@Override
	public void sendPacketCloseWindow(Player player, int containerId) {
		// The entry for this id is dropped before the player's view is closed.
		containers.remove(containerId);
		player.closeInventory();
	}

	@Override
	public void setActiveContainerDefault(Player player) {
	}

	@Override
	public void setActiveContainer(Player player, Object container) {
	}

	@Override
	public void setActiveContainerId(Object container, int containerId) {
		// The cast holds because newContainerAnvil returns a Bukkit inventory.
		containers.put(containerId, (Inventory) container);
	}

	@Override
	public void addActiveContainerSlotListener(Object container, Player player) {
	}

	@Override
	public Inventory toBukkitInventory(Object container) {
		return (Inventory) container;
	}

	@Override
	public Object newContainerAnvil(Player player, String guiTitle) {
		return Bukkit.createInventory(player, InventoryType.ANVIL, guiTitle);
	}
}
