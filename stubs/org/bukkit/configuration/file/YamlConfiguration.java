// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<String, Object> map) {
		super(map == null ? new LinkedHashMap<String, Object>() : map);
	}

	/** The file's configuration, empty when there is no such file. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.isFile()) {
			return new YamlConfiguration(null);
		}
		// Read or YAML errors throw from here; Bukkit logs them and returns an empty
		// configuration.
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			return new YamlConfiguration(new Yaml().<Map<String, Object>>load(reader));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setWidth(1000);
		return new Yaml(options).dump(map);
	}
}
