/*
 * Declares the version-specific operations an anvil GUI needs: creating an anvil container, giving
 * it a window id, making it the player's active container, sending open and close window packets,
 * attaching a slot listener and exposing it as a Bukkit Inventory.
 */
package me.pets.randomtomato.AnvilGUI;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public interface VersionWrapper {

	int getNextContainerId(Player player, Object container);

	void handleInventoryCloseEvent(Player player);

	void sendPacketOpenWindow(Player player, int containerId, String guiTitle);

	void sendPacketCloseWindow(Player player, int containerId);

	void setActiveContainerDefault(Player player);

	void setActiveContainer(Player player, Object container);

	void setActiveContainerId(Object container, int containerId);

	void addActiveContainerSlotListener(Object container, Player player);

	Inventory toBukkitInventory(Object container);

	Object newContainerAnvil(Player player, String guiTitle);
}
