// Stand-in, not the real Bukkit API.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
}
