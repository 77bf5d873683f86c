/*
 * Plugin entry point that, on enable, creates the data folder and player.data file, hooks Vault
 * services and optional plugins, checks two cooldown settings, registers the command, tab
 * completer and listeners, loads four extra YAML files, reads saved player statistics into
 * PlayerData and registers eight scoreboard teams before starting the companion tasks. On disable
 * it removes those teams, writes the statistics back and stops companion handling. Loading and
 * saving share the static statsLoaded flag, so the result of the load decides whether the save may
 * write. Static helpers at the end give other code token, companion, event and build-permission
 * lookups.
 */
package me.pets.randomtomato;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.logging.Logger;

import me.pets.randomtomato.AnvilGUI.AnvilListener;
import me.pets.randomtomato.ArmorEquipEvent.ArmorListener;
import me.pets.randomtomato.Companions.CompanionsListener;
import me.pets.randomtomato.Companions.CompanionsMethods;
import me.pets.randomtomato.Companions.MultiverseSupport;
import me.pets.randomtomato.Exploits.ExploitsListener;
import me.pets.randomtomato.Pets.Pets;
import me.pets.randomtomato.Pets.PetsAbilities;
import me.pets.randomtomato.Pets.PetsGuiClick;
import me.pets.randomtomato.Pets.PetsListener;
import me.pets.randomtomato.Pets.PetsMethods;
import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin {

	//Main logger
	public Logger logger = this.getLogger();

	//CustomYML files and configs
	//Messages
	public File messagesYml = new File(getDataFolder(), "messages.yml");
	/**
	 * Loaded as soon as the plugin object is built; onEnable loads it again after createConfig has
	 * made sure the file is on disk, and the contents that count come from that later load.
	 */
	public FileConfiguration messagesConf = YamlConfiguration.loadConfiguration(this.messagesYml);
	//Locations
	public File locationsYml = new File(getDataFolder(), "locations.yml");
	public FileConfiguration locationsConf = YamlConfiguration.loadConfiguration(this.locationsYml);
	//Fireworks
	public File fireworksYml = new File(getDataFolder(), "fireworks.yml");
	public FileConfiguration fireworksConf = YamlConfiguration.loadConfiguration(this.fireworksYml);
	//Profanity Filter
	public File profanityYml = new File(getDataFolder(), "companion_rename_filter.yml");
	public FileConfiguration profanityConf = YamlConfiguration.loadConfiguration(this.profanityYml);
	
	//Data file that saves the player data
	private File data = new File(getDataFolder() + File.separator + "player.data");
	
	//Vault Support
	public static Permission permission = null;
	/**
	 * Like permission above, set only by the setup methods when Vault has a registered provider
	 * for the service; otherwise it stays null, so users must check for null.
	 */
	public static Economy economy = null;
	public static Chat chat = null;

	@Override
	public void onEnable() {
		// The folder must exist before player.data is created below, because createNewFile throws
		// an IOException when the parent directory is missing.
		if(!getDataFolder().exists()) {
			getDataFolder().mkdir();
		}

		if(!data.exists()) {
			try {
				// An empty file is enough here: loadPlayerStats treats a zero-byte file as saved
				// data with no players.
				data.createNewFile();
			} catch (IOException e) {
				logger.info("ERROR: An unknown error occured when creating the player statistics data file.");
				e.printStackTrace();
			}
		}
		
		// The three setup results are not used; each static field simply stays null when its
		// provider is not registered.
		if(getServer().getPluginManager().getPlugin("Vault") != null) {
			setupEconomy();
			setupPermissions();
			setupChat();
			logger.info("Vault successfully hooked!");
		}else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "WARNING: Cannot find Vault, Some functionality will be disabled until it is installed!");
		}
		
		// MultiverseSupport is registered only when Multiverse-Core is loaded; without it only a
		// console warning is shown.
		if(getServer().getPluginManager().getPlugin("Multiverse-Core") == null) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "WARNING: Cannot find Multiverse! If someone changes world with a companion spawned it will glitch out!");
		}else {
			registerMultiverseEvents();
		}
		
		// The warning appears only when both protection plugins are absent; either one alone is
		// enough to skip it.
		if(getServer().getPluginManager().getPlugin("WorldGuard") == null && getServer().getPluginManager().getPlugin("GriefPrevention") == null) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "WARNING: Cannot find WorldGuard or GriefPrevention, Players will be able to use the giraffe pet to eat any leaf block!");
		}
		
		if(getServer().getPluginManager().getPlugin("CustomEnderChest") != null) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "CustomEnderChest was found! The Enderchest Pet's functionality will be changed!");
		}
		
		// These values are only checked, not corrected: a unicorn-cooldown of 10 prints the
		// warning and enabling carries on, while 20 or more prints nothing.
		int unicornCooldown = getConfig().getInt("unicorn-cooldown");
		int gamerCooldown = getConfig().getInt("gamer-cooldown");
		
		// Each cooldown is checked on its own, so both warnings can be shown.
		if(unicornCooldown < 20) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "WARNING: The Unicorn Ability Cooldown cannot be less that 20! Please change it in the config!");
		}
		if(gamerCooldown < 20) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "WARNING: The Gamer Ability Cooldown cannot be less that 20! Please change it in the config!");
		}

		//Commands + Tabs + Events
		registerCommands();
		registerTabCompletor();
		registerEvents();

		//Config
		saveDefaultConfig();

		//Initialize the messages file and it's config, and reloads it
		createConfig(messagesYml, messagesConf , "messages");
		// createConfig only writes the bundled default when the file is missing; this reload is
		// what fills the messagesConf field from the file on disk, and the same pairing follows
		// for the other three files.
		reloadCustomYml(messagesConf, messagesYml);
		//Initialize the locations file and it's config, and reloads it
		createConfig(locationsYml, locationsConf, "locations");
		reloadCustomYml(locationsConf, locationsYml);
		//Initialize the fireworks file and it's config, and reloads it
		createConfig(fireworksYml, fireworksConf, "fireworks");
		reloadCustomYml(fireworksConf, fireworksYml);
		//Initialize the profanity filter file and it's config, and reloads it
		createConfig(profanityYml, profanityConf, "companion_rename_filter");
		reloadCustomYml(profanityConf, profanityYml);
		
		getServer().getPluginManager().registerEvents(new ArmorListener(), this);

		// Replaces the whole PlayerData map with the saved one, so any record created before this
		// call is dropped.
		loadPlayerStats();
		
		registerTeams();
		
		CompanionsMethods.onPluginEnable(getConfig());
		CompanionsMethods.registerCompanionMovementAndParticles();
	}
	@Override
	public void onDisable() {
		unregisterTeams();
		savePlayerStats();
		
		CompanionsMethods.onPluginDisable();
	}
	//Commands
	public void registerCommands() {
		getCommand("pets").setExecutor(new Pets(this));
	}
	//Tab Completions
	public void registerTabCompletor() {
		// Builds a second Pets object instead of reusing the executor, so any state kept in a Pets
		// instance is not shared between command handling and tab completion.
		getCommand("pets").setTabCompleter(new Pets(this));
	}
	//Events
	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		//Pets Listeners / Classes
		pm.registerEvents(new PetsListener(this), this);
		pm.registerEvents(new PetsAbilities(this), this);
		pm.registerEvents(new PetsGuiClick(this), this);
		//Companions Listeners
		pm.registerEvents(new CompanionsListener(this), this);
		//Anvil Listener
		pm.registerEvents(new AnvilListener(), this);
		//Exploit Listener
		pm.registerEvents(new ExploitsListener(this), this);
	}
	
	/**
	 * Called from onEnable only when Multiverse-Core is loaded.
	 */
	public void registerMultiverseEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new MultiverseSupport(this), this);
	}

	///////////////
	//CUSTOM YMLS//
	///////////////
	//Save a custom YML file
	public void saveCustomYml(FileConfiguration ymlConfig, File ymlFile) {
		// A failed save is only printed; the caller gets no signal that the file was not written.
		try {
			ymlConfig.save(ymlFile);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}

	//Reload a custom yml file
	public void reloadCustomYml(FileConfiguration ymlConfig, File ymlFile) {
		// Both IOException and InvalidConfigurationException are printed and swallowed, so a
		// broken file leaves the caller with no error to act on.
		try {
			try {
				ymlConfig.load(ymlFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}

	//Create a new plugin config file for custom ymls
	private void createConfig(File file, FileConfiguration fileConfiguration, String fileName) {
		// The file argument is replaced with a path built from fileName, and the YamlConfiguration
		// made below is local, so the caller's File and FileConfiguration fields are not changed
		// here; each call in onEnable is followed by reloadCustomYml for that reason.
		file = new File(getDataFolder(), fileName + ".yml");
		if(!file.exists()) {
			file.getParentFile().mkdirs();
			// With replace set to false, saveResource copies the bundled default from the plugin
			// jar and would leave an existing file alone; the exists check already keeps it from
			// running then.
			saveResource(fileName + ".yml", false);
		}
		fileConfiguration = new YamlConfiguration();
		try {
			fileConfiguration.load(file);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}

	//Get the locations config
	public FileConfiguration getLocationsConfig() {
		return this.locationsConf;
	}

	//Get the messages config
	public FileConfiguration getMessagesConfig() {
		return this.messagesConf;
	}
	
	//Get the fireworks config
	public FileConfiguration getFireworksConfig() {
		return this.fireworksConf;
	}
	
	//Get the profanity filter config
	public FileConfiguration getProfanityConfig() {
		return this.profanityConf;
	}

	//Set up the economy
	private boolean setupEconomy() {
		// economy keeps its previous value when no provider is registered; the boolean reports
		// whether it is set after the lookup.
		RegisteredServiceProvider<net.milkbowl.vault.economy.Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}

		return (economy != null);
	}

	//Set up the permissions
	private boolean setupPermissions() {
		RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
		if (permissionProvider != null) {
			permission = permissionProvider.getProvider();
		}
		return (permission != null);
	}

	//Set up chat
	private boolean setupChat() {
		RegisteredServiceProvider<Chat> chatProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.chat.Chat.class);
		if (chatProvider != null) {
			chat = chatProvider.getProvider();
		}

		return (chat != null);
	}

	//Whether the player statistics data file was read at enable; one that could not be read is not overwritten
	private static boolean statsLoaded = false;

	//Load player statistics data file
	@SuppressWarnings("unchecked")
	public static void loadPlayerStats() {
		// Reset first, so a failure in this call is never hidden by an earlier successful load.
		statsLoaded = false;
		// Resolved through the plugin manager by name, so this static method needs no plugin
		// instance.
		Plugin plugin = Bukkit.getPluginManager().getPlugin("SimplePets");
		String path = plugin.getDataFolder() + File.separator + "player.data";
		// The ObjectInputStream constructor reads the stream header, so a zero-byte file, like the
		// one onEnable creates on first run, ends in the EOFException branch below.
		try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(path))){
			try {
				HashMap<String, PlayerData> allSavedData = (HashMap<String, PlayerData>) input.readObject();
				// A stored null map is replaced with an empty one, so later lookups always have a
				// map to use.
				if(allSavedData == null) {
					PlayerData.setAllData(new HashMap<String, PlayerData>());
				}else {
					PlayerData.setAllData(allSavedData);
				}
				statsLoaded = true;
			}catch(ClassNotFoundException ex) {
				System.out.println("ERROR: A class definition was missing when reading data from the player statistics data file.");
				ex.printStackTrace();
			}
		}catch(FileNotFoundException ex) {
			System.out.println("ERROR: The player statistics data file was missing!");
			ex.printStackTrace();
		}catch(EOFException ex) {
			PlayerData.setAllData(new HashMap<String, PlayerData>());
			statsLoaded = true;
		}catch(IOException ex) {
			System.out.println("ERROR: An unknown error occured while attempting to read the player statistics data file.");
			ex.printStackTrace();
		}
	}

	//Save player statistics data file
	public static void savePlayerStats() {
		Plugin plugin = Bukkit.getPluginManager().getPlugin("SimplePets");
		String path = plugin.getDataFolder() + File.separator + "player.data";
		Logger logger = plugin.getLogger();
		if(!statsLoaded) {
			logger.info("ERROR: The player statistics data file could not be read at enable, so it was not overwritten.");
			return;
		}
		// FileOutputStream truncates the file, and the whole map is written as one object,
		// matching the single readObject in loadPlayerStats.
		try (ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(path))){
			output.writeObject(PlayerData.getAllData());
		}catch(FileNotFoundException ex) {
			logger.info("ERROR: The player statistics data file was missing!");
			ex.printStackTrace();
		}catch(IOException ex) {
			logger.info("ERROR: An unknown error occured while writing to player statistics data file.");
			ex.printStackTrace();
		}
	}

	//Register custom teams
	public void registerTeams() {
		
		// registerNewTeam throws IllegalArgumentException when a team of that name already exists
		// on the main scoreboard; the catch then skips every team after the one that failed.
		try {
			//Register Teams
			Scoreboard scoreboard = this.getServer().getScoreboardManager().getMainScoreboard();
			scoreboard.registerNewTeam("SimplePetsCO");
			scoreboard.getTeam("SimplePetsCO").setColor(ChatColor.BLACK);
			scoreboard.registerNewTeam("SimplePetsIO");
			scoreboard.getTeam("SimplePetsIO").setColor(ChatColor.WHITE);
			scoreboard.registerNewTeam("SimplePetsGO");
			scoreboard.getTeam("SimplePetsGO").setColor(ChatColor.YELLOW);
			scoreboard.registerNewTeam("SimplePetsRS");
			scoreboard.getTeam("SimplePetsRS").setColor(ChatColor.RED);
			scoreboard.registerNewTeam("SimplePetsLO");
			scoreboard.getTeam("SimplePetsLO").setColor(ChatColor.BLUE);
			scoreboard.registerNewTeam("SimplePetsDO");
			scoreboard.getTeam("SimplePetsDO").setColor(ChatColor.AQUA);
			scoreboard.registerNewTeam("SimplePetsEO");
			scoreboard.getTeam("SimplePetsEO").setColor(ChatColor.GREEN);
			scoreboard.registerNewTeam("SimplePetsWA");
			scoreboard.getTeam("SimplePetsWA").setColor(ChatColor.RED);
			
		}catch(IllegalArgumentException exception) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "WARNING: There was an issue registering teams! The Gamer ability may be affected!");
		}
	}

	//Unregister's teams
	public void unregisterTeams() {
		// A team that is missing, as when registerTeams stopped part way, is skipped.
		Scoreboard scoreboard = this.getServer().getScoreboardManager().getMainScoreboard();
		//Unregister Teams
		if(scoreboard.getTeam("SimplePetsCO") != null) scoreboard.getTeam("SimplePetsCO").unregister();
		if(scoreboard.getTeam("SimplePetsIO") != null) scoreboard.getTeam("SimplePetsIO").unregister();
		if(scoreboard.getTeam("SimplePetsGO") != null) scoreboard.getTeam("SimplePetsGO").unregister();
		if(scoreboard.getTeam("SimplePetsRS") != null) scoreboard.getTeam("SimplePetsRS").unregister();
		if(scoreboard.getTeam("SimplePetsLO") != null) scoreboard.getTeam("SimplePetsLO").unregister();
		if(scoreboard.getTeam("SimplePetsDO") != null) scoreboard.getTeam("SimplePetsDO").unregister();
		if(scoreboard.getTeam("SimplePetsEO") != null) scoreboard.getTeam("SimplePetsEO").unregister();
		if(scoreboard.getTeam("SimplePetsWA") != null) scoreboard.getTeam("SimplePetsWA").unregister();
	}
	
	////////////////////////////
	//Public Pet API Variables//
	////////////////////////////
	
	public static String getPlayerTokens(Player player) {
		// getPlayerData creates and stores a record for an unknown name, so calling this for a new
		// player adds them with 0 tokens and returns "0".
		PlayerData playerData = PlayerData.getPlayerData(player.getName());
		return Integer.toString(playerData.getTokens(player.getName()));
		
	}
	
	public static String getPlayerCompanion(Player player) {
		PlayerData playerData = PlayerData.getPlayerData(player.getName());
		String companion = playerData.getCompanion(player.getName());
		// A player with no companion holds the empty string, which is returned as the text "null".
		if(companion.equals("")) {
			companion = "null";
		}
		return companion;
		
	}
	
	public static String getCurrentEvent() {
		String event = "There is no event currently on";
		// Only one event is checked; outside the configured start and end dates the default text
		// is returned.
		if(PetsMethods.isDateBetween(PetsMethods.createDate(ConfigReferences.christmasStartDay, ConfigReferences.christmasStartMonth), PetsMethods.createDate(ConfigReferences.christmasEndDay, ConfigReferences.christmasEndMonth))) {
			event = Pets.colorize("&c&lC&f&lH&c&lR&f&lI&c&lS&f&lT&c&lM&f&lA&c&lS");
		}
		return event;
		
	}

    public static boolean canBuild(Player player, Block b) {
    	// Outside any claim building is allowed; inside one, a null result from allowBreak counts
    	// as allowed and any other result as denied.
    	Claim claim = GriefPrevention.instance.dataStore.getClaimAt(b.getLocation(), true, null);
    	if(claim != null) {
    		  if(claim.allowBreak(player, b.getType()) == null) return true;
    		  else {
    			  return false;
    		  }
    	  }else {
    		  return true;
    	  }
      }


}
