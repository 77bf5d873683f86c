// Stand-in, not the real Bukkit API.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Team {
	private final Scoreboard scoreboard;
	private final String name;
	private final Set<String> entries = new HashSet<>();
	private ChatColor color = ChatColor.RESET;

	Team(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setColor(ChatColor color) {
		this.color = color;
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}

	// An entry is in one team at a time.
	public void addEntry(String entry) {
		Team old = scoreboard.getEntryTeam(entry);
		if (old != null) {
			old.removeEntry(entry);
		}
		entries.add(entry);
		// Unlike Bukkit, this also prints the move to the server output.
		Bukkit.getServer().print("(team) " + entry + " is in " + name + ", colour " + color.name());
	}

	public boolean removeEntry(String entry) {
		return entries.remove(entry);
	}

	public void unregister() {
		if (scoreboard.teams.remove(name) == null) {
			throw new IllegalStateException("Unregistered scoreboard component");
		}
	}
}
