// Stand-in, not the real Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.NoSuchFileException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;

public class YamlConfiguration extends FileConfiguration {
	// A missing file gives an empty configuration; a broken one is logged.
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (NoSuchFileException e) {
			// nothing to read yet
		} catch (IOException | InvalidConfigurationException e) {
			Bukkit.getLogger().severe("Cannot load " + file + ": " + e.getMessage());
		}
		return config;
	}
}
