// Stand-in, not the real Bukkit API.
// It is also the stand-in server's state: players, worlds, commands, and where all output goes.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
	private final File worldContainer;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final Logger logger = createLogger("Server");
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			print("[console] " + ChatColor.stripColor(message));
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};
	private String lastLine;
	private int repeats;

	public Server(File worldContainer, PrintStream out) {
		this.worldContainer = worldContainer;
		this.out = out;
		Bukkit.setServer(this);
	}

	// Prints a line of what the players and the console see; a line repeated at once is counted, not printed again.
	public void print(String line) {
		if (line.equals(lastLine)) {
			repeats++;
			return;
		}
		flush();
		out.println(line);
		lastLine = line;
	}

	public void flush() {
		if (repeats > 0) {
			out.println("  (the line above " + repeats + " more times)");
		}
		repeats = 0;
		lastLine = null;
	}

	public PrintStream getOut() {
		return out;
	}

	public Logger createLogger(String prefix) {
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				print("[" + prefix + "] " + ChatColor.stripColor(record.getMessage()));
			}

			public void flush() {
			}

			public void close() {
			}
		});
		return logger;
	}

	public File getWorldContainer() {
		return worldContainer;
	}

	public World getWorld(String name) {
		// An unknown name creates and keeps a new world here, where Bukkit's getWorld gives null
		// for a world that is not loaded.
		return worlds.computeIfAbsent(name, World::new);
	}

	public Collection<World> getWorlds() {
		// This gives the live values of the world map; Bukkit gives a List of the worlds.
		return worlds.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Logger getLogger() {
		return logger;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	// An exact name first, else the first online player whose name starts with it.
	public Player getPlayer(String name) {
		Player exact = getPlayerExact(name);
		if (exact != null) {
			return exact;
		}
		// The first prefix match in join order wins here; Bukkit picks, among the names that start
		// with the text, the one closest in length.
		for (Player player : players.values()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public void addPlayer(Player player) {
		players.put(player.getName().toLowerCase(), player);
	}

	public void removePlayer(Player player) {
		players.remove(player.getName().toLowerCase());
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void addCommand(PluginCommand command) {
		commands.put(command.getName().toLowerCase(), command);
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.trim().split(" +");
		PluginCommand command = getPluginCommand(parts[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		} catch (RuntimeException e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			logger.severe("Exception executing command '" + commandLine + "'");
			flush();
			e.printStackTrace(out);
			return false;
		}
	}

	// The words after the command; the last one is the word being typed, and may be empty.
	public List<String> tabComplete(CommandSender sender, String commandLine) {
		String[] parts = commandLine.replaceFirst("^ +", "").split(" +", -1);
		PluginCommand command = getPluginCommand(parts[0]);
		return command == null ? new ArrayList<>() : command.tabComplete(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}
}
