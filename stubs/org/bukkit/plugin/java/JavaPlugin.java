// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;

	/**
	 * The stand-in server's loader: makes the main class that plugin.yml on the classpath names,
	 * with its folder in the plugins folder and the commands that plugin.yml lists.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		String name = (String) description.get("name");
		plugin.dataFolder = new File(pluginsFolder, name);
		plugin.logger = Logger.getLogger(name);
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			// Only the usage is kept, so the permission and aliases listed in plugin.yml are
			// ignored, unlike in Bukkit.
			plugin.commands.put(command.getKey(), new PluginCommand((String) command.getValue().get("usage")));
		}
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/** config.yml of the plug-in's folder, read once. */
	public FileConfiguration getConfig() {
		if (config == null) {
			// Bukkit also takes the jar's config.yml as defaults, while this reads only the file.
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	/** Copies the jar's resource into the plug-in's folder; an existing file stays unless replace is set. */
	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		if (out.exists() && !replace) {
			return;
		}
		out.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/" + resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("The jar holds no " + resourcePath);
			}
			Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
