// Stand-in, not the real Bukkit API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
	private final Plugin owner;
	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owner = owner;
	}

	public Plugin getPlugin() {
		return owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Only the executor runs here; Bukkit's execute also tests the command's permission and
		// sends the usage text when the executor returns false.
		return executor.onCommand(sender, this, label, args);
	}

	// A null answer from the completer gives the names of the online players.
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		// Bukkit also asks the executor when it is a TabCompleter; here only the set completer is
		// asked.
		List<String> result = completer == null ? null : completer.onTabComplete(sender, this, alias, args);
		if (result == null) {
			result = new ArrayList<>();
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (player.getName().toLowerCase().startsWith(args[args.length - 1].toLowerCase())) {
					result.add(player.getName());
				}
			}
		}
		return result;
	}
}
