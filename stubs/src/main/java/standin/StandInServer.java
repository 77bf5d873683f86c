// Stand-in server program, not a Minecraft server: it loads the built plug-in as a server does (plugin.yml, main class,
// data folder plugins/<name>), enables it, takes player actions from standard input, one a line, prints what the
// players see, and disables the plug-in at the end of the input. The actions are listed in the README.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private final Server server;
	private final File pluginFile;
	private final List<String> present = new ArrayList<>();
	private final Economy economy = new Economy();
	private final GriefPrevention griefPrevention = new GriefPrevention();
	private JavaPlugin plugin;

	public StandInServer(File folder, File pluginFile, PrintStream out) {
		this.server = new Server(folder, out);
		this.pluginFile = pluginFile;
	}

	public static void main(String[] args) throws Exception {
		StandInServer standIn = new StandInServer(new File("."), new File(args.length > 0 ? args[0] : "target/SimplePets.jar"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			standIn.act(line);
		}
		standIn.stop();
	}

	public Server getServer() {
		return server;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public Player player(String name) {
		Player player = server.getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " is online");
		}
		return player;
	}

	// One action: its words, and for the actions that take text, the rest of the line.
	public void act(String line) {
		String[] a = line.trim().split(" +");
		if (a[0].isEmpty() || a[0].startsWith("#")) {
			return;
		}
		server.print("> " + line.trim());
		try {
			if (!Arrays.asList("plugin", "money", "claim").contains(a[0])) {
				start();
			}
			perform(a, line.replaceFirst("^\\s+", ""));
		} catch (RuntimeException e) {
			server.print("(cannot do that: " + e.getMessage() + ")");
		}
		server.flush();
	}

	private static String rest(String line, int words) {
		return line.replaceFirst("^(\\S+ +){" + words + "}", "").replaceFirst("^/", "");
	}

	private void perform(String[] a, String line) {
		switch (a[0]) {
			case "plugin" -> {
				if (plugin != null) {
					throw new IllegalStateException("outside plug-ins are named before the start");
				}
				present.add(a[1]);
			}
			case "money" -> economy.depositPlayer(a[1], Double.parseDouble(a[2]));
			case "claim" -> griefPrevention.dataStore.addClaim(new Claim(a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]), Integer.parseInt(a[5])));
			case "start" -> server.print("(started)");
			case "reload" -> {
				disable();
				plugin = null;
				start();
			}
			case "join" -> join(a[1], a.length > 2 && a[2].equals("op"));
			case "quit" -> quit(player(a[1]));
			case "cmd" -> player(a[1]).chat("/" + rest(line, 2));
			case "console" -> server.dispatchCommand(server.getConsoleSender(), rest(line, 1));
			case "block" -> server.dispatchCommand(commandBlock(block(server.getWorld("world"), a, 1)), rest(line, 4));
			case "tab" -> server.print("(completions) " + server.tabComplete(player(a[1]), rest(line, 2)));
			case "click" -> click(player(a[1]), Integer.parseInt(a[2]), a.length < 4 ? ClickType.LEFT : a[3].equals("shift") ? ClickType.SHIFT_LEFT : ClickType.valueOf(a[3].toUpperCase()));
			case "close" -> player(a[1]).closeInventory();
			case "anvil" -> anvil(player(a[1]), rest(line, 2).trim());
			case "hold" -> player(a[1]).getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
			case "look" -> player(a[1]).setTarget(a.length < 5 ? null : block(player(a[1]).getWorld(), a, 2).getLocation());
			case "use" -> use(player(a[1]), a.length > 2 && a[2].equals("air"));
			case "break" -> breakBlock(player(a[1]), block(player(a[1]).getWorld(), a, 2));
			case "sneak" -> server.getPluginManager().callEvent(new PlayerToggleSneakEvent(player(a[1]), true));
			case "world" -> changeWorld(player(a[1]), server.getWorld(a[2]));
			case "mode" -> player(a[1]).setGameMode(GameMode.valueOf(a[2].toUpperCase()));
			case "move" -> player(a[1]).teleport(new Location(player(a[1]).getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), a.length > 5 ? Float.parseFloat(a[5]) : 0, 0));
			case "setblock" -> block(server.getWorld(a.length > 5 ? a[5] : "world"), a, 1).setType(Material.valueOf(a[4].toUpperCase()));
			case "drop" -> drop(player(a[1]));
			case "give" -> player(a[1]).getInventory().addItem(new ItemStack(Material.valueOf(a[2].toUpperCase()), a.length > 3 ? Integer.parseInt(a[3]) : 1));
			case "tick" -> {
				for (int i = 0; i < (a.length > 1 ? Integer.parseInt(a[1]) : 1); i++) {
					server.getScheduler().tick();
				}
			}
			case "inv" -> show(player(a[1]));
			case "entities" -> {
				for (World world : server.getWorlds()) {
					for (Entity entity : world.getEntities()) {
						server.print("(entity) " + entity);
					}
				}
			}
			default -> throw new IllegalArgumentException("unknown action " + a[0] + "; the README lists them");
		}
	}

	private static Block block(World world, String[] a, int from) {
		return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}

	// Loads the plug-in in a class loader of its own that looks in the plug-in first, as a server does.
	@SuppressWarnings("unchecked")
	public void start() {
		if (plugin != null) {
			return;
		}
		new File(server.getWorldContainer(), "plugins").mkdirs();
		PluginManager manager = server.getPluginManager();
		for (String name : present) {
			manager.addPlugin(outsidePlugin(name));
		}
		if (present.contains("CustomEnderChest")) {
			server.addCommand(enderChestCommand(manager.getPlugin("CustomEnderChest")));
		}
		if (present.contains("Vault")) {
			server.getServicesManager().register(Economy.class, economy);
		}
		GriefPrevention.instance = present.contains("GriefPrevention") ? griefPrevention : null;
		try {
			URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, StandInServer.class.getClassLoader()) {
				@Override
				protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
					synchronized (getClassLoadingLock(name)) {
						Class<?> loaded = findLoadedClass(name);
						if (loaded != null) {
							return loaded;
						}
						try {
							return findClass(name);
						} catch (ClassNotFoundException e) {
							return super.loadClass(name, resolve);
						}
					}
				}
			};
			URL descriptionUrl = loader.findResource("plugin.yml");
			if (descriptionUrl == null) {
				throw new IllegalStateException("no plugin.yml in " + pluginFile + "; build the plug-in first");
			}
			Map<String, Object> description;
			try (InputStream in = descriptionUrl.openStream()) {
				description = new Yaml().load(in);
			}
			JavaPlugin.loadingName = (String) description.get("name");
			server.print("[" + JavaPlugin.loadingName + "] Loading " + JavaPlugin.loadingName + " v" + description.get("version"));
			plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
			Map<String, Object> commands = (Map<String, Object>) description.getOrDefault("commands", Map.of());
			for (String command : commands.keySet()) {
				server.addCommand(new PluginCommand(command, plugin));
			}
			Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) description.getOrDefault("permissions", Map.of());
			for (Map.Entry<String, Map<String, Object>> permission : permissions.entrySet()) {
				manager.setPermissionDefault(permission.getKey(), String.valueOf(permission.getValue().get("default")));
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot load " + pluginFile + ": " + e, e);
		}
		manager.addPlugin(plugin);
		server.print("[" + plugin.getName() + "] Enabling " + plugin.getName());
		try {
			plugin.onEnable();
		} catch (RuntimeException e) {
			server.getLogger().severe("Error occurred while enabling " + plugin.getName());
			server.flush();
			e.printStackTrace(server.getOut());
		}
		server.print("Done: the server is ready");
	}

	public void stop() {
		if (plugin != null) {
			disable();
			server.print("Server stopped");
			server.flush();
		}
	}

	// As the server's /reload does too: the players stay online.
	private void disable() {
		server.print("[" + plugin.getName() + "] Disabling " + plugin.getName());
		try {
			plugin.onDisable();
		} catch (RuntimeException e) {
			server.getLogger().severe("Error occurred while disabling " + plugin.getName());
			server.flush();
			e.printStackTrace(server.getOut());
		}
		server.getPluginManager().disablePlugin(plugin);
	}

	private Plugin outsidePlugin(String name) {
		return new Plugin() {
			public String getName() {
				return name;
			}

			public File getDataFolder() {
				return new File(server.getWorldContainer(), "plugins" + File.separator + name);
			}

			public java.util.logging.Logger getLogger() {
				return server.getLogger();
			}
		};
	}

	// Stand-in for CustomEnderChest's command, not that plug-in: /enderchest opens the sender's own ender chest.
	private static PluginCommand enderChestCommand(Plugin owner) {
		PluginCommand command = new PluginCommand("enderchest", owner);
		command.setExecutor((sender, used, label, args) -> {
			if (sender instanceof Player player) {
				player.openInventory(player.getEnderChest());
			}
			return true;
		});
		return command;
	}

	private BlockCommandSender commandBlock(Block block) {
		return new BlockCommandSender() {
			public Block getBlock() {
				return block;
			}

			public void sendMessage(String message) {
				server.print("[@] " + org.bukkit.ChatColor.stripColor(message));
			}

			public boolean hasPermission(String name) {
				return true;
			}

			public String getName() {
				return "@";
			}
		};
	}

	private void join(String name, boolean op) {
		if (server.getPlayerExact(name) != null) {
			throw new IllegalStateException(name + " is online already");
		}
		// Unlike a real server, which puts a returning player back where they left, every join
		// here starts at 0.5, 64, 0.5 in the world named world.
		Player player = new Player(name, op, new Location(server.getWorld("world"), 0.5, 64, 0.5));
		server.addPlayer(player);
		server.print(name + " joined the game" + (op ? " (op)" : ""));
		server.getPluginManager().callEvent(new PlayerJoinEvent(player));
	}

	private void quit(Player player) {
		player.closeInventory();
		server.getPluginManager().callEvent(new PlayerQuitEvent(player));
		server.removePlayer(player);
		server.print(player.getName() + " left the game");
	}

	private void changeWorld(Player player, World world) {
		player.teleport(new Location(world, 0.5, 64, 0.5));
		server.getPluginManager().callEvent(new PlayerChangedWorldEvent(player));
	}

	// A right click with the item in hand, on the block looked at (within 5 blocks) or into the air.
	private void use(Player player, boolean air) {
		ItemStack hand = player.getInventory().getItemInMainHand();
		Block block = air ? null : player.getTargetBlock(null, 5);
		if (block != null && block.getType() == Material.AIR) {
			block = null;
		}
		PlayerInteractEvent event = new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, hand.getType() == Material.AIR ? null : hand, block, EquipmentSlot.HAND);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled() || block == null || !placeable(hand.getType())) {
			return;
		}
		// A real server places the block against the clicked face and fires a block place event.
		// Here it always goes one block above the target and no place event fires, so a plug-in
		// sees only the interact event.
		Block placed = block.getWorld().getBlockAt(block.getLocation().add(0, 1, 0));
		placed.setType(hand.getType());
		hand.setAmount(hand.getAmount() - 1);
		player.getInventory().setItem(player.getInventory().getHeldItemSlot(), hand.getAmount() > 0 ? hand : null);
		server.print("[" + player.getName() + "] places " + hand.getType() + " at " + placed.getLocation());
	}

	private static boolean placeable(Material type) {
		return type.name().endsWith("_LEAVES") || Arrays.asList(Material.PLAYER_HEAD, Material.TURTLE_EGG, Material.STONE, Material.COBBLESTONE, Material.DIRT, Material.GRASS_BLOCK, Material.OAK_LOG, Material.CRAFTING_TABLE, Material.PUMPKIN, Material.CARVED_PUMPKIN).contains(type);
	}

	private void breakBlock(Player player, Block block) {
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		server.getPluginManager().callEvent(event);
		server.print("[" + player.getName() + "] " + (event.isCancelled() ? "cannot break " : "breaks ") + block.getType() + " at " + block.getLocation());
		if (!event.isCancelled()) {
			// Unlike the game, breaking here drops no items: the block only turns to air.
			block.setType(Material.AIR);
		}
	}

	private void drop(Player player) {
		ItemStack hand = player.getInventory().getItemInMainHand();
		if (hand.getType() == Material.AIR) {
			throw new IllegalStateException(player.getName() + " holds nothing");
		}
		player.getInventory().setItem(player.getInventory().getHeldItemSlot(), null);
		Location at = player.getLocation();
		// The game throws a dropped item with a velocity. Here it appears at once, two blocks
		// ahead along the horizontal part of the look direction.
		at.add(at.getDirection().getX() * 2, 0, at.getDirection().getZ() * 2);
		server.print("[" + player.getName() + "] drops " + player.getWorld().dropItem(at, hand));
	}

	// What the game puts in an anvil's output: the input item under the typed name.
	private void anvil(Player player, String name) {
		Inventory anvil = player.getOpenInventory().getTopInventory();
		if (anvil.getType() != InventoryType.ANVIL || anvil.getItem(0) == null) {
			throw new IllegalStateException(player.getName() + " has no anvil with an item open");
		}
		ItemStack output = anvil.getItem(0).clone();
		ItemMeta meta = output.getItemMeta();
		meta.setDisplayName(name);
		output.setItemMeta(meta);
		anvil.setItem(2, output);
		server.print("[" + player.getName() + "] anvil output: " + output);
	}

	// A click on a raw slot as the game does it, unless a plug-in cancels it.
	private void click(Player player, int rawSlot, ClickType type) {
		InventoryView view = player.getOpenInventory();
		// Unlike the game, any click type that is not a shift or right click moves items as a
		// plain left click does. A middle or number-key click reaches the event but is not
		// simulated beyond it.
		InventoryClickEvent event = new InventoryClickEvent(view, view.getSlotType(rawSlot), rawSlot, type);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled() || player.getOpenInventory() != view || view.getInventory(rawSlot) == null) {
			server.print("[" + player.getName() + "] (the click moves nothing)");
			return;
		}
		ItemStack slot = view.getItem(rawSlot), cursor = player.getItemOnCursor();
		if (type.isShiftClick()) {
			if (slot != null) {
				view.setItem(rawSlot, null);
				view.setItem(rawSlot, shift(view, rawSlot, slot));
			}
		} else if (cursor == null) {
			if (slot != null) {
				int taken = type.isRightClick() ? (slot.getAmount() + 1) / 2 : slot.getAmount();
				player.setItemOnCursor(amount(slot, taken));
				view.setItem(rawSlot, slot.getAmount() > taken ? amount(slot, slot.getAmount() - taken) : null);
			}
		} else if (fits(view, rawSlot, cursor)) {
			int placed = type.isRightClick() ? 1 : cursor.getAmount();
			if (slot == null || slot.isSimilar(cursor)) {
				int inSlot = slot == null ? 0 : slot.getAmount();
				// Every item stacks to 64 here, while the game caps some materials lower (tools at
				// 1, for example), so a stack can form that the game would refuse.
				placed = Math.min(placed, 64 - inSlot);
				view.setItem(rawSlot, amount(cursor, inSlot + placed));
				player.setItemOnCursor(cursor.getAmount() > placed ? amount(cursor, cursor.getAmount() - placed) : null);
			} else if (!type.isRightClick()) {
				view.setItem(rawSlot, cursor);
				player.setItemOnCursor(slot);
			}
		}
		show(player);
	}

	private static ItemStack amount(ItemStack item, int amount) {
		ItemStack copy = item.clone();
		copy.setAmount(amount);
		return copy;
	}

	// Armour goes only into its own slot, and nothing goes into a result slot.
	private static boolean fits(InventoryView view, int rawSlot, ItemStack item) {
		SlotType type = view.getSlotType(rawSlot);
		return type != SlotType.RESULT && (type != SlotType.ARMOR || armorSlot(item.getType()) == view.convertSlot(rawSlot));
	}

	private static int armorSlot(Material type) {
		String name = type.name();
		return name.endsWith("_HELMET") || type == Material.PLAYER_HEAD || type == Material.CARVED_PUMPKIN ? 39 : name.endsWith("_CHESTPLATE") ? 38 : name.endsWith("_LEGGINGS") ? 37 : name.endsWith("_BOOTS") ? 36 : -1;
	}

	// From a window to the player and back; in the player's own view, armour to its slot when that is empty.
	// Returns what stays in the slot.
	private static ItemStack shift(InventoryView view, int rawSlot, ItemStack item) {
		Inventory own = view.getBottomInventory();
		int slot = view.convertSlot(rawSlot), armor = armorSlot(item.getType());
		boolean fromOwn = view.getInventory(rawSlot) == own;
		if (view.getType() == InventoryType.CRAFTING && fromOwn && slot < 36) {
			if (armor < 0 || own.getItem(armor) != null) {
				return item; // moves between the hotbar and the main inventory are not simulated
			}
			own.setItem(armor, item);
			return null;
		}
		return (fromOwn && view.getType() != InventoryType.CRAFTING ? view.getTopInventory() : own).addItem(item).get(0);
	}

	// The items by raw slot, the numbers that click takes.
	private void show(Player player) {
		InventoryView view = player.getOpenInventory();
		String name = "[" + player.getName() + "] ";
		List<String> top = new ArrayList<>(), own = new ArrayList<>();
		for (int raw = 0; raw < view.countSlots(); raw++) {
			if (view.getItem(raw) != null) {
				(view.getInventory(raw) == view.getTopInventory() ? top : own).add(raw + ": " + view.getItem(raw));
			}
		}
		if (view.getType() != InventoryType.CRAFTING) {
			server.print(name + "window \"" + org.bukkit.ChatColor.stripColor(view.getTitle()) + "\": " + String.join(", ", top));
		}
		server.print(name + "inventory (holding hotbar slot " + player.getInventory().getHeldItemSlot() + "): " + String.join(", ", own));
		server.print(name + "cursor: " + (player.getItemOnCursor() == null ? "empty" : player.getItemOnCursor()));
		server.print(name + player.status() + (present.contains("Vault") ? ", money " + economy.getBalance(player.getName()) : "") + ", team " + teamOf(player));
	}

	private String teamOf(Player player) {
		org.bukkit.scoreboard.Team team = server.getScoreboardManager().getMainScoreboard().getEntryTeam(player.getName());
		return team == null ? "none" : team.getName();
	}
}
