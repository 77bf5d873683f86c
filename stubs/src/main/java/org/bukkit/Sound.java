// Stand-in, not the real Bukkit API.
package org.bukkit;

public enum Sound {
	BLOCK_LEVER_CLICK
}
