// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A live view of one map of the YAML tree; paths are keys joined by dots. */
public class ConfigurationSection {

	private final String name;
	protected final Map<String, Object> map;

	protected ConfigurationSection(String name, Map<String, Object> map) {
		this.name = name;
		this.map = map;
	}

	public String getName() {
		return name;
	}

	/** The keys of this section; the stand-in gives only these, deep or not. */
	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	@SuppressWarnings("unchecked")
	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			Object value = map.get(path);
			return value instanceof Map ? new ConfigurationSection(path, (Map<String, Object>) value) : value;
		}
		ConfigurationSection child = getConfigurationSection(path.substring(0, dot));
		return child == null ? null : child.get(path.substring(dot + 1));
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value == null ? def : value.toString();
	}

	public int getInt(String path) {
		return getInt(path, 0);
	}

	public int getInt(String path, int def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	/** Sets the value, making the sections on the way; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				map.remove(path);
			} else {
				map.put(path, value);
			}
			return;
		}
		String key = path.substring(0, dot);
		if (!(map.get(key) instanceof Map)) {
			map.put(key, new LinkedHashMap<String, Object>());
		}
		new ConfigurationSection(key, (Map<String, Object>) map.get(key)).set(path.substring(dot + 1), value);
	}
}
