// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {

	protected FileConfiguration(Map<String, Object> map) {
		super("", map);
	}

	public abstract String saveToString();

	public void save(File file) throws IOException {
		// No parent folders are made, unlike Bukkit, which creates them.
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}
}
