// Stand-in, not the real Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

// Resources are read from the jar the plug-in class came from; the data folder is plugins/<name>.
public abstract class JavaPlugin implements Plugin {
	// Set by the stand-in server just before it makes the main class.
	public static String loadingName;
	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
	private final String name = loadingName;
	private final Server server = Bukkit.getServer();
	private final File dataFolder = new File(server.getWorldContainer(), "plugins" + File.separator + name);
	private final File configFile = new File(dataFolder, "config.yml");
	private final Logger logger = server.createLogger(name);
	private FileConfiguration config;

	protected JavaPlugin() {
		plugins.put(getClass(), this);
	}

	/**
	 * Gives null for a class with no instance made; Bukkit throws instead.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(plugins.get(clazz));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	/**
	 * Unlike Bukkit, the name is not lower-cased and no plug-in-prefixed form is tried.
	 */
	public PluginCommand getCommand(String name) {
		PluginCommand command = server.getPluginCommand(name);
		return command != null && command.getPlugin() == this ? command : null;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	// The file on disk, with the jar's config.yml for what it lacks.
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if (in != null) {
				YamlConfiguration defaults = new YamlConfiguration();
				defaults.loadFromString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				config.setDefaults(defaults);
			}
		} catch (IOException | InvalidConfigurationException e) {
			logger.severe("Cannot load the default config.yml: " + e.getMessage());
		}
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			saveResource("config.yml", false);
		}
	}

	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		// Checked before the resource lookup, so a missing resource with an existing file only
		// warns here, where Bukkit throws.
		if (out.exists() && !replace) {
			logger.warning("Could not save " + out.getName() + " to " + out + " because " + out.getName() + " already exists.");
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
			}
			out.getParentFile().mkdirs();
			Files.write(out.toPath(), in.readAllBytes());
		} catch (IOException e) {
			logger.severe("Could not save " + out.getName() + " to " + out + ": " + e.getMessage());
		}
	}
}
