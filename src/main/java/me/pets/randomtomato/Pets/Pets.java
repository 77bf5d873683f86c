/*
 * Runs the /pets command and its tab completion: onCommand picks a branch from the first argument,
 * checks the matching permission, and then edits config files, opens inventory menus, changes
 * player token counts or hands out pets. Spawner locations are kept as "x, y, z" strings in the
 * plugin's locations config, and stacks of invisible armor stands serve as hologram text above
 * each turtle egg. The fields player, playerName and playerData are overwritten by each command
 * run and keep their values between runs. Static helpers for colour codes, prefixed chat,
 * action-bar messages, integer checks, nearest-player lookup and skull items are shared with other
 * classes.
 */
package me.pets.randomtomato.Pets;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

import me.pets.randomtomato.AnvilGUI.AnvilGUI;
import me.pets.randomtomato.Companions.Companions;
import me.pets.randomtomato.Companions.CompanionsMethods;
import me.pets.randomtomato.ConfigReferences;
import me.pets.randomtomato.Heads;
import me.pets.randomtomato.Main;
import me.pets.randomtomato.PlayerData;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Pets implements CommandExecutor, TabCompleter
{
	//Permissions
	//simplepets.help
	//simplepets.gui
	//simplepets.menu
	//simplepets.tokens
	//simplepets.companion
	//simplepets.companion.remove
	//simplepets.give
	//simplepets.reload
	private Main plugin;
	/**
	 * Keeps the plugin so its configs and the save and reload helpers can be reached from each
	 * command branch.
	 */
	public Pets(Main pl)
	{
		this.plugin = pl;
	}
	/**
	 * Does a linear, case-insensitive scan over every Heads constant and returns the item of the
	 * first name that matches, or null when none does.
	 */
	public static ItemStack getHead(String name)
	{
		//Used in methods to get Minecraft items given the name of those items
		for (Heads head : Heads.values())
		{
			if (head.getName().equalsIgnoreCase(name))
			{
				return head.getItemStack();
			}
		}
		return null;
	}
	public static ItemStack createSkull(String url, String name)
	{
		//Creates a player head carrying the given texture value
		ItemStack head = new ItemStack(Material.PLAYER_HEAD, 1);
		// With an empty texture value the head is returned with no profile, which makes it a plain
		// default player head.
		if(url.isEmpty()) return head;
		SkullMeta headMeta = (SkullMeta)head.getItemMeta();
		// A random UUID gives each skull its own profile, and the null name means only the
		// textures property identifies the skin.
		GameProfile profile = new GameProfile(UUID.randomUUID(),null);
		profile.getProperties().put("textures", new Property("textures", url));
		try {
			// Sets the private "profile" field of the meta's runtime class by reflection. If that
			// fails, the stack trace is printed and the head keeps its unchanged meta.
			Field profileField = headMeta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(headMeta, profile);
		} catch (IllegalArgumentException | NoSuchFieldException | SecurityException | IllegalAccessException error) {
			error.printStackTrace();
		}
		head.setItemMeta(headMeta);
		return head;
	}
	static Main instance = JavaPlugin.getPlugin(Main.class);
	static char rightArrow = '\u25B6';
	List<String> Lore = new ArrayList<String>();
	//Player data of the player handled by the last command
	PlayerData playerData;
	public String playerName;
	public Player player;
	//Main command execution method. Used for all subcommands, including ones involving GUI, tokens, etc.
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Reset on each call so that a console or command-block sender leaves player null instead
		// of reusing the previous caller.
		player = null;
		if (sender instanceof Player) player = (Player) sender;
		//Definition for first pet GUI usage
		Inventory inv = Bukkit.createInventory(null, 45, colorize(ConfigReferences.menuName));
		//Definition for second pet GUI usage
		Inventory petInfoInv = Bukkit.createInventory(null, 45, colorize(ConfigReferences.petInfoMenuName));
		//Definition for third pet GUI usage
		Inventory petCompanionInv = Bukkit.createInventory(null, InventoryType.DISPENSER, colorize(ConfigReferences.petCompanionMenuName));
		//Pets command without any arguments; help menu
		if (args.length == 0)
		{
			if(!sender.hasPermission("simplepets.help"))
			{
				msg(sender, ConfigReferences.permission);
				// A false return makes Bukkit also show the command's usage text after the
				// permission message.
				return false;
			}
			for(String petsMessage : ConfigReferences.pets)
			{
				sender.sendMessage(colorize(petsMessage));
			}
			return true;
		}
		//Pets command with the "menu" argument; used for location personalization
		else if(args.length > 0 && args[0].equalsIgnoreCase("menu"))
		{
			//Not a player; it was executed in the console
			//Need to be a player to use a menu
			if (!(sender instanceof Player))
			{
				sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You need to be a player in-game to execute this command");
				return false;
			}
			//If the player doesn't have the permission to run this command
			if (!player.hasPermission("simplepets.menu"))
			{
				msg(player, ConfigReferences.permission);
				return false;
			}
			//If the command is /pets menu, with no arguments
			if (args.length == 1)
			{
				msg(player, ConfigReferences.invalidArgs);
				return false;
			}
			//If command is /pets menu add
			else if (args.length > 0 && args[1].equalsIgnoreCase("add"))
			{
				//Targeted block variable definition
				Block targetedBlock = player.getTargetBlock(null, 10);
				//Location variable definition
				Location location = targetedBlock.getLocation();
				//Checking whether the block targeted is a turtle egg
				if (targetedBlock.getType() == Material.TURTLE_EGG)
				{
					List<String> list = plugin.getLocationsConfig().getStringList("locations");
					// Block coordinates are whole numbers held as doubles, so a block at 12, 64,
					// -3 gives "12.0, 64.0, -3.0". This must match the saved strings exactly.
					String locationString = location.getX() + ", " + location.getY() + ", " + location.getZ();
					for (int i = 0; i < list.size(); i = i + 1)
					{
						String savedLocation = list.get(i);
						//If there is already a pet on spawner at the location
						if (locationString.equals(savedLocation))
						{
							msg(player, ConfigReferences.sameLocation);
							return false;
						}
					}
					msg(player, ConfigReferences.successfulAdd);
					list.add(location.getX() + ", " + location.getY() + ", " + location.getZ());
					plugin.getLocationsConfig().set("locations", list);
					// Saving and then reloading keeps the in-memory locations config equal to the
					// file that was just written.
					plugin.saveCustomYml(plugin.locationsConf, plugin.locationsYml);
					plugin.reloadCustomYml(plugin.locationsConf, plugin.locationsYml);

					// Centres the hologram on the block in x and z and starts two blocks below it,
					// because each line first adds 0.25. For an egg at y=64 with three lines, the
					// stands sit at 62.25, 62.5 and 62.75.
					location.setX(location.getX() + 0.5);
					location.setY(location.getY() - 2);
					location.setZ(location.getZ() + 0.5);
					//Iterating through turtle egg hologram text list backwards, since the armor stands
					//are stacked upwards and the first line has to end up on top
					ListIterator<String> flippedHologramText = ConfigReferences.hologramText.listIterator(ConfigReferences.hologramText.size());
					while(flippedHologramText.hasPrevious())
					{
						//Spawning armor stand for each string individually
						//Spacing it out by 0.25 in the y axis
						location.setY(location.getY() + 0.25);
						// The stands have no gravity and are invisible, so only their visible
						// custom names show as floating text.
						ArmorStand armorstand = (ArmorStand) location.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
						armorstand.setCustomName(colorize(flippedHologramText.previous()));
						armorstand.setCustomNameVisible(true);
						armorstand.setVisible(false);
						armorstand.setGravity(false);
					}
				}
				//Targeted block is not a turtle egg
				else
				{
					msg(player, ConfigReferences.turtleEgg);
				}
			}
			else if (args.length > 0 && args[1].equalsIgnoreCase("remove"))
			{
				// Uses the same 10-block, air-only targeting as add, so the player must look at
				// the same egg.
				Block targetBlock = player.getTargetBlock(null, 10);
				Location location = targetBlock.getLocation();
				if (targetBlock.getType() == Material.TURTLE_EGG)
				{
					List<String> list = plugin.getLocationsConfig().getStringList("locations");
					// Built in the same format as add so an existing entry can be found by plain
					// string equality.
					String locationString = location.getX() + ", " + location.getY() + ", " + location.getZ();
					
					for (int i = 0; i < list.size(); i = i + 1)
					{
						String savedLocation = list.get(i);
						if (locationString.equals(savedLocation))
						{
							msg(player, ConfigReferences.successfulRemove);
							// Removes by value, which drops the first list entry equal to this
							// string.
							list.remove(savedLocation);
							plugin.getLocationsConfig().set("locations", list);
							plugin.saveCustomYml(plugin.locationsConf, plugin.locationsYml);
							plugin.reloadCustomYml(plugin.locationsConf, plugin.locationsYml);
							// Repeats add's offset so the search box is centred on the column
							// where the hologram stands were spawned.
							location.setX(location.getX() + 0.5);
							location.setY(location.getY() - 2);
							location.setZ(location.getZ() + 0.5);
							// The box reaches 0.3 blocks each way in x and z and 256 blocks up and
							// down, which covers the whole vertical column above and below the
							// egg.
							List<Entity> nearbyEntities = (List<Entity>) location.getWorld().getNearbyEntities(location, 0.3, 256, 0.3);

							// Each entity in the player's world that lies in that column is
							// removed. The check does not test for armor stands.
							for (Entity e : player.getWorld().getEntities())
							{
								if (nearbyEntities.contains(e))
								{
									e.remove();
								}
							}
							return true;
						}
					}
					// Reached when the targeted egg is not in the saved list; no message is sent.
					return false;
				}
				else
				{
					msg(player, ConfigReferences.turtleEgg);
				}
			}
		}
		else if(args.length > 0 && args[0].equalsIgnoreCase("gui"))
		{
			if (!(sender instanceof Player))
			{
				sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You need to be a player in-game to execute this command");
				return false;
			}
			// The gui permission is checked only when the config turns that check on; otherwise
			// any player can open the menu.
			if (ConfigReferences.requireGuiPermission)
			{
				if (!player.hasPermission("simplepets.gui"))
				{
					msg(player, ConfigReferences.permission);
					return false;
				}
			}
			// Slot 13 sits in the middle of the second row, and slots 20 to 24 make a centred row
			// of five rarity choices.
			inv.setItem(13, PetsItems.randomPet(plugin.getConfig()));
			inv.setItem(20, PetsItems.commonPet(plugin.getConfig()));
			inv.setItem(21, PetsItems.rarePet(plugin.getConfig()));
			inv.setItem(22, PetsItems.superRarePet(plugin.getConfig()));
			inv.setItem(23, PetsItems.legendaryPet(plugin.getConfig()));
			inv.setItem(24, PetsItems.mythicalPet(plugin.getConfig()));
			// The token minus, buy and plus buttons in slots 30 to 32 appear only when a plugin
			// named Vault is loaded and token purchases are enabled in the config.
			if(plugin.getServer().getPluginManager().getPlugin("Vault") != null && ConfigReferences.tokenPurchase)
			{
				inv.setItem(30, PetsItems.minusTokens());
				inv.setItem(31, PetsItems.purchaseTokens(player, plugin.getConfig()));
				inv.setItem(32, PetsItems.plusTokens());
			}
			// Slots 43 and 44 are the last two slots of the bottom row.
			inv.setItem(43, PetsItems.playerHead(player));
			inv.setItem(44, PetsItems.petInfo());
			player.openInventory(inv);
		}
		else if (args.length > 0 && args[0].equalsIgnoreCase("petinfo"))
		{
			if (!(sender instanceof Player))
			{
				sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You need to be a player in-game to execute this command");
				return false;
			}
			if (!player.hasPermission("simplepets.gui"))
			{
				msg(player, ConfigReferences.permission);
				return false;
			}
			// The info menu is filled by PetsMethods before it is opened; it does not depend on
			// the player.
			PetsMethods.petInfoMenu(petInfoInv);
			player.openInventory(petInfoInv);
		}
		else if (args.length > 0 && args[0].equalsIgnoreCase("companion"))
		{
			if (!(sender instanceof Player))
			{
				sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You need to be a player in-game to execute this command");
				return false;
			}
			if (!player.hasPermission("simplepets.companion"))
			{
				msg(player, ConfigReferences.permission);
				return false;
			}
			if(args.length > 1 && args[1].equalsIgnoreCase("remove"))
			{
				if (!player.hasPermission("simplepets.companion.remove"))
				{
					msg(player, ConfigReferences.permission);
					return false;
				}
				// Looks within one block on each axis around the player and removes only the armor
				// stands found there.
				List<Entity> nearby = player.getNearbyEntities(1, 1, 1);
				for(Entity entity : nearby)
				{
					if(entity instanceof ArmorStand)
					{
						entity.remove();
					}
				}
				msg(player, "You successfully ran the companion cleanup command");
				return true;
			}
			else if(args.length > 1 && args[1].equalsIgnoreCase("rename"))
			{
				// Returns the player's active companion, or null; when it is null no anvil opens,
				// but the command still returns true.
				Companions companion = Companions.contains(player);
				if(companion != null)
				{
					new AnvilGUI.Builder()
					.onComplete((player, text) ->
					{
						// The lowercased input is checked against the profanity config, so capital
						// letters do not get a banned word past the check.
						if(CompanionsMethods.companionRenameProfanityCheck(text.toLowerCase(), plugin.getProfanityConfig()))
						{
							msg(player, ConfigReferences.renameBannedWord);
							return AnvilGUI.Response.close();
						}
						else
						{
							playerData = PlayerData.getPlayerData(player.getName());
							// Typing exactly "E" clears the stored name and rebuilds the companion
							// from the config instead of renaming it.
							if(text.equals("E"))
							{
								playerData.setCompanionName("");
								companion.remove();
								CompanionsMethods.createCompanion(player, plugin.getConfig());
							}
							else
							{
								// The name is written to the player's stored data and to the live
								// companion, so it shows at once and is kept for later.
								playerData.setCompanionName(text);
								companion.setCompanionName(text);
							}
							return AnvilGUI.Response.close();
						}
					})
					.text("Enter name here!")
					.item(new ItemStack(Material.NAME_TAG))
					.title(Pets.colorize("&8&lRename Companion"))
					.plugin(plugin)
					.open(player);	
				}
				return true;
			}
			// Passes the playerData field as it stands, which holds whatever the last command that
			// set it stored there.
			PetsMethods.petCompanionMenu(player, petCompanionInv, playerData);
			player.openInventory(petCompanionInv);
		}
		else if (args.length > 0 & args[0].equalsIgnoreCase("tokens"))
		{
			if (!sender.hasPermission("simplepets.tokens"))
			{
				msg(sender, ConfigReferences.permission);
				return false;
			}
			if (args.length == 1)
			{
				msg(sender, ConfigReferences.invalidArgs);
				return false;
			}
			else if(args.length > 0 && args[1].equalsIgnoreCase("set"))
			{
				// The expected form is "/pets tokens set <player> <amount>", so the player name is
				// args[2] and the amount is args[3].
				if(args.length > 2)
				{
					if(args.length > 3)
					{
						playerName = args[2];
						if(!PlayerData.exists(playerName))
						{
							msg(sender, ConfigReferences.noPlayerFound);
							return false;
						}
						else
						{
							// isInt accepts negative numbers, so set can store a negative total.
							if(isInt(args[3]) == false)
							{
								msg(sender, ConfigReferences.numberConvertError);
								return false;
							}
							else
							{
								// The value replaces the stored count outright; for example "set
								// Steve 40" leaves 40 whatever Steve had before.
								int tokens = Integer.parseInt(args[3]);
								playerData = PlayerData.getPlayerData(playerName);
								playerData.setTokens(tokens);				
								msg(sender, "You set " + playerName + "'s tokens to " + args[3]);
							}
						}
					}
					else
					{
						msg(sender, ConfigReferences.noNumberProvided);
					}
				}
				else
				{
					msg(sender, ConfigReferences.noPlayerProvided);
				}
			}
			else if(args.length > 0 && args[1].equalsIgnoreCase("add"))
			{
				if(args.length > 2)
				{
					if(args.length > 3)
					{
						playerName = args[2];
						if(!PlayerData.exists(playerName))
						{
							msg(sender, ConfigReferences.noPlayerFound);
							return false;
						}
						else
						{
							if(isInt(args[3]) == false)
							{
								msg(sender, ConfigReferences.numberConvertError);
								return false;
							}
							else
							{
								int tokens = Integer.parseInt(args[3]);
								playerData = PlayerData.getPlayerData(playerName);
								// Adds to the current stored count; with 10 tokens, "add Steve 5"
								// stores 15.
								playerData.setTokens(playerData.getTokens(playerName) + tokens);				
								msg(sender, "You gave " + tokens + " tokens" + " to " + playerName);
							}
						}
					}
					else
					{
						msg(sender, ConfigReferences.noNumberProvided);
					}
				}
				else
				{
					msg(sender, ConfigReferences.noPlayerProvided);
				}
			}
			else if(args.length > 0 && args[1].equalsIgnoreCase("remove"))
			{
				if(args.length > 2)
				{
					if(args.length > 3)
					{
						playerName = args[2];
						if(!PlayerData.exists(playerName))
						{
							msg(sender, ConfigReferences.noPlayerFound);
							return false;
						}
						else
						{
							if(isInt(args[3]) == false)
							{
								msg(sender, ConfigReferences.numberConvertError);
								return false;
							}
							else
							{
								int tokens = Integer.parseInt(args[3]);
								playerData = PlayerData.getPlayerData(playerName);
								// Subtracts from the current count; with 10 tokens, "remove Steve
								// 4" stores 6. No lower limit is applied.
								playerData.setTokens(playerData.getTokens(playerName) - tokens);				
								msg(sender, "You removed " + tokens + " tokens" + " from " + playerName);
							}
						}
					}
					else
					{
						msg(sender, ConfigReferences.noNumberProvided);
					}
				}
				else
				{
					msg(sender, ConfigReferences.noPlayerProvided);
				}
			}
		}
		else if(args.length > 0 && args[0].equalsIgnoreCase("give"))
		{
			if(!sender.hasPermission("simplepets.give"))
			{
				msg(sender, ConfigReferences.permission);
				return false;
			}
			if (args.length > 1)
			{
				// The pet name is lowercased before it is passed to petGive and shown in the
				// reply.
				String pet = args[1].toLowerCase();
				if(args.length > 2)
				{
					playerName = args[2];
					// "@p" becomes the online player nearest to the command block, or the player who
					// sent it. From the console it names no one.
					if(args[2].equals("@p"))
					{
						if(sender instanceof BlockCommandSender)
						{
							BlockCommandSender commandBlock = (BlockCommandSender) sender;
							// From a command block, "@p" becomes the name of the nearest online
							// player, which is null when no one is online.
							playerName = targetP(commandBlock.getBlock().getLocation());
						}
						else if(sender instanceof Player)
						{
							playerName = player.getName();
						}
					}	
				}
				else
				{
					if(!(sender instanceof Player))
					{
						msg(sender, "You cannot give yourself a pet as you are sending this command from the console");
						return false;
					}
					playerName = player.getName();
				}
				// A name that is not online, or an "@p" that names no one, is refused here.
				Player playerForGive = (playerName == null) ? null : Bukkit.getPlayer(playerName);
				if(playerForGive == null)
				{
					msg(sender, ConfigReferences.noPlayerOnline);
					return false;
				}
				PetsMethods.petGive(playerForGive, pet);
				msg(sender, "You gave the " + pet + " pet to " + playerForGive.getName());
			}
			else
			{
				msg(sender, "You must provide a pet you want!");
			}
			// Returns true even when no pet name was given, so Bukkit does not add its usage text.
			return true;
		}
		else if (args.length > 0 && args[0].equalsIgnoreCase("reload"))
		{
			if (!sender.hasPermission("simplepets.reload"))
			{
				msg(sender, ConfigReferences.permission);
				return false;
			}
			// saveDefaultConfig writes the bundled config only when the file is missing, so
			// existing edits survive the reload.
			plugin.saveDefaultConfig();
			plugin.reloadConfig();
			plugin.reloadCustomYml(plugin.messagesConf, plugin.messagesYml);
			plugin.reloadCustomYml(plugin.locationsConf, plugin.locationsYml);
			plugin.reloadCustomYml(plugin.profanityConf, plugin.profanityYml);
			// The reply waits 30 ticks, which is about 1.5 seconds at the normal 20 ticks per
			// second, and runs on the main thread.
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable()
			{
				@Override
				public void run()
				{
					msg(sender, ConfigReferences.reload);
					if (ConfigReferences.enableReloadSound && (sender instanceof Player))
					{
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.BLOCK_LEVER_CLICK, 10, 1);
					}
				}
			}, 30L);
			return true;
		}
		else
		{
			msg(sender, "Invalid usage of the command. Use /pets for a help menu.");
		}
		return false;
	}
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args)
	{
		// "petinfo" is not offered here, though onCommand accepts it. The startsWith filters below
		// are case-sensitive.
		List<String> firstArg = Arrays.asList("gui",  "menu", "tokens", "companion", "give", "reload");
		List<String> menuArgs = Arrays.asList("add", "remove");
		List<String> companionArgs = Arrays.asList("remove", "rename");
		List<String> tokensArgs = Arrays.asList("set", "add", "remove");
		List<String> givePetArgs = Arrays.asList("random", "rabbit", "bee", "ladybug", "pig", "fish", "cake", "cat", "hornedbeetle",
				"babychick", "villager", "craftingtable", "enderchest", "dog", "mrpenguin", "magnet", "enderman", "elf", "lion",
				"giraffe", "knight", "werewolf", "rudolph", "unicorn", "gamer", "santa");
		
		final List<String> finalList = Lists.newArrayList();
		if(!command.getName().equalsIgnoreCase("pets"))
		{
			// A null return lets Bukkit fall back to its default completion, which lists online
			// player names.
			return null;
		}
		if(args.length == 1)
		{
			for(String s : firstArg)
			{
				if(s.startsWith(args[0]))
				{
					finalList.add(s);
				}
			}
			return finalList;
		}
		else if(args.length == 2 && args[0].equalsIgnoreCase("menu"))
		{
			for(String s : menuArgs)
			{
				if(s.startsWith(args[1]))
				{
					finalList.add(s);
				}
			}
			return finalList;
		}
		else if(args[0].equalsIgnoreCase("menu") && args.length > 2)
		{
			return finalList;
		}
		else if (args.length == 2 && args[0].equalsIgnoreCase("gui"))
		{
			return finalList;
		}
		else if (args.length == 2 && args[0].equalsIgnoreCase("companion"))
		{
			for(String s : companionArgs)
			{
				if(s.startsWith(args[1]))
				{
					finalList.add(s);
				}
			}
			return finalList;
		}
		else if(args.length >= 3 && args[0].equalsIgnoreCase("companion"))
		{
			return finalList;
		}
		else if (args.length >= 2 && args[0].equalsIgnoreCase("reload"))
		{
			return finalList;
		}
		else if (args.length == 2 && args[0].equalsIgnoreCase("tokens"))
		{
			for(String s : tokensArgs)
			{
				if(s.startsWith(args[1]))
				{
					finalList.add(s);
				}
			}
			return finalList;
		}
		else if(args[0].equalsIgnoreCase("tokens") && args.length > 3)
		{
			return finalList;
		}
		else if(args.length == 2 && args[0].equalsIgnoreCase("give"))
		{
			for(String s : givePetArgs)
			{
				if(s.startsWith(args[1]))
				{
					finalList.add(s);
				}
			}
			return finalList;
		}
		else if(args[0].equalsIgnoreCase("give") && args.length > 3)
		{
			return finalList;
		}
		return null;
	}
	public static void msg(CommandSender sender, String message)
	{
		// The prefix and the text colour code are joined before the & codes are translated, so the
		// message picks up the configured colour unless it sets its own.
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigReferences.prefix + " " + ConfigReferences.textColor + message));
	}
	public static void hotbar(Player player, String message)
	{
		// Shown in the action bar above the hotbar. Legacy colour codes are turned into components
		// first.
		player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(colorize(message)));
	}
	public static String colorize(String message)
	{
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	/**
	 * Anything Integer.parseInt rejects returns false; for example "5.0", " 5" and numbers beyond
	 * the int range are rejected, while "-3" is accepted.
	 */
	public static boolean isInt(String s)
	{
		try
		{
			Integer.parseInt(s);
			return true;
		}
		catch (NumberFormatException nfe)
		{
			return false;
		}
	}
	//Returns the name of the online player nearest to the given location, or null when there is none
	public static String targetP(Location loc)
	{
		// Starts at 100000 blocks, so players at that distance or farther are never chosen. Each
		// closer player found lowers the limit.
		double distance = 100000;
		Player nearest = null;
		for (Player player : Bukkit.getOnlinePlayers())
		{
			if (loc.distance(player.getLocation()) < distance)
			{
				distance = loc.distance(player.getLocation());
				nearest = player;
			}
		}
		// With no online players the loop never runs and null is returned.
		return (nearest == null) ? null : nearest.getName();
	}
}
