// Stand-in, not the real Bukkit API.
// Handlers are found by the stand-in's PluginManager from their parameter type, so the lists stay empty.
package org.bukkit.event;

public abstract class Event {
	private static final HandlerList HANDLERS = new HandlerList();

	/**
	 * One list is shared by every event; in Bukkit each event class declares its own.
	 */
	public HandlerList getHandlers() {
		return HANDLERS;
	}
}
