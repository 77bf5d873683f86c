// Stand-in, not the real Bukkit API.
package org.bukkit.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Merchant;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private final Inventory enderChest = new Inventory(InventoryType.ENDER_CHEST, 27, "Ender Chest");
	private final InventoryView ownView = new InventoryView(this, new Inventory(InventoryType.CRAFTING, 5, "Crafting"));
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private InventoryView view = ownView;
	private ItemStack cursor;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int foodLevel = 20;
	private float saturation = 5;
	private boolean allowFlight, flying;
	private Location target;

	public Player(String name, boolean op, Location location) {
		super(location);
		this.name = name;
		this.op = op;
	}

	private void show(String text) {
		Bukkit.getServer().print("[" + name + "] " + text);
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		show(ChatColor.stripColor(message));
	}

	public boolean hasPermission(String name) {
		return Bukkit.getPluginManager().hasPermission(name, op);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public ItemStack getItemOnCursor() {
		return cursor;
	}

	public void setItemOnCursor(ItemStack item) {
		cursor = item == null || item.getType() == Material.AIR ? null : item;
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		// No InventoryOpenEvent is fired here, so opening cannot be cancelled; Bukkit fires one
		// and gives null when it is cancelled.
		view = new InventoryView(this, inventory);
		show("opens \"" + ChatColor.stripColor(view.getTitle()) + "\" (" + view.getType() + ", " + inventory.getSize() + " slots)");
		return view;
	}

	public InventoryView openWorkbench(Location location, boolean force) {
		// Location and force are ignored here; Bukkit, with force false, opens nothing unless a
		// crafting table is at the location.
		return openInventory(new Inventory(InventoryType.WORKBENCH, 10, "Crafting"));
	}

	public InventoryView openMerchant(Merchant merchant, boolean force) {
		InventoryView opened = openInventory(new Inventory(InventoryType.MERCHANT, 3, merchant.getTitle()));
		show("trades: " + merchant.getRecipes());
		return opened;
	}

	// The close event is fired while the window is still the open one; the cursor goes back into the inventory.
	public void closeInventory() {
		InventoryView closing = view;
		if (closing == ownView) {
			return;
		}
		view = ownView;
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closing));
		show("closes \"" + ChatColor.stripColor(closing.getTitle()) + "\"");
		if (cursor != null) {
			inventory.addItem(cursor);
			cursor = null;
		}
	}

	public void updateInventory() {
		// the stand-in has no client to send the inventory to
	}

	public void chat(String message) {
		// No chat or command-preprocess event is fired here; Bukkit fires one for each message
		// before it is sent or run.
		if (message.startsWith("/")) {
			performCommand(message.substring(1));
		} else {
			Bukkit.getServer().print("<" + name + "> " + message);
		}
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public void setTarget(Location target) {
		this.target = target;
	}

	// The block the player looks at when it is within reach, else the air at the end of the reach.
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		// The transparent set is ignored here; Bukkit passes through those materials along the
		// line of sight.
		if (target != null && target.getWorld() == getWorld() && target.distance(getLocation()) <= maxDistance) {
			return target.getBlock();
		}
		Vector direction = getLocation().getDirection();
		return getLocation().add(direction.getX() * maxDistance, direction.getY() * maxDistance, direction.getZ() * maxDistance).getBlock();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		show("game mode " + mode);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show("(sound) " + sound);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			show("(" + position.name().toLowerCase().replace('_', ' ') + ") " + ChatColor.stripColor(BaseComponent.toLegacyText(components)));
		}
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		show("(effect) " + effect);
		return true;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
		show("food level " + value);
	}

	public void setSaturation(float value) {
		saturation = value;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
		show("may fly: " + flight);
	}

	public void setFlying(boolean value) {
		if (value && !allowFlight) {
			throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		}
		flying = value;
		show("flying: " + value);
	}

	@Override
	public boolean teleport(Location location) {
		// Bukkit fires PlayerTeleportEvent first, which can cancel the move; none is fired here.
		show("moves to " + location);
		return super.teleport(location);
	}

	@Override
	public String toString() {
		return name;
	}

	// What the stand-in server prints for the player's state.
	public String status() {
		return gameMode + ", at " + getLocation() + ", food " + foodLevel + ", saturation " + saturation + ", may fly " + allowFlight + ", flying " + flying + ", glowing " + isGlowing() + ", effects " + effects.values();
	}
}
