/*
 * Loads YAML files from the plugin's data folder and keeps each one under the name it was loaded
 * by, so later code can fetch the same ConfigFile again by that name. loadFile must run for a name
 * before getFile, or getFile returns null. A ConfigFile holds one parsed configuration and writes
 * it back to its file on save. A failed write is logged as severe and is not thrown.
 */
package de.QuaveNor.WarpSystem.Files;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class FileManager {

	private final JavaPlugin plugin;
	private final HashMap<String, ConfigFile> files = new HashMap<String, ConfigFile>();

	public FileManager(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	/**
	 * Loads plugins/WarpSystem/<name>.yml, which is copied from the jar's <name>.yml first when it
	 * is absent, and keeps it under its name.
	 */
	public ConfigFile loadFile(String name) {
		plugin.saveResource(name + ".yml", false);
		ConfigFile file = new ConfigFile(new File(plugin.getDataFolder(), name + ".yml"));
		// Loading a name again replaces the earlier ConfigFile. Holders of the old one keep their
		// own parsed copy, and whichever copy saves last is what the file holds.
		files.put(name, file);
		return file;
	}

	public ConfigFile getFile(String name) {
		return files.get(name);
	}

	public class ConfigFile {

		private final File file;
		private final FileConfiguration config;

		private ConfigFile(File file) {
			this.file = file;
			this.config = YamlConfiguration.loadConfiguration(file);
		}

		public FileConfiguration getConfig() {
			return config;
		}

		public void save() {
			try {
				config.save(file);
			} catch (IOException e) {
				plugin.getLogger().log(Level.SEVERE, "Failed to save " + file, e);
			}
		}
	}
}
