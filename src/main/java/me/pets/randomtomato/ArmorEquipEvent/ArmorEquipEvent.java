/*
 * Holds the player and the item going into an armour slot, plus a cancelled flag that
 * ArmorListener reads after calling the event.
 */
package me.pets.randomtomato.ArmorEquipEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.ItemStack;

//Fired when a player puts an item into an armour slot; cancelling it cancels the click
public class ArmorEquipEvent extends PlayerEvent implements Cancellable {

	/**
	 * Bukkit finds handlers through the static getHandlerList, so getHandlers must return this
	 * same shared list.
	 */
	private static final HandlerList handlers = new HandlerList();
	/**
	 * Starts false; a handler sets it through setCancelled.
	 */
	private boolean cancelled = false;
	private ItemStack newArmorPiece;

	public ArmorEquipEvent(Player player, ItemStack newArmorPiece) {
		super(player);
		this.newArmorPiece = newArmorPiece;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public ItemStack getNewArmorPiece() {
		return newArmorPiece;
	}
}
