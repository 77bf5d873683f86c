// Stand-in, not the real Bukkit API.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.OfflinePlayer;

public class SkullMeta extends ItemMeta {
	private String owner = "";

	public boolean setOwningPlayer(OfflinePlayer player) {
		owner = player == null ? "" : player.getName();
		return true;
	}

	@Override
	protected List<Object> state() {
		return List.of(super.state(), owner);
	}
}
