// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static PluginManager pluginManager;
	static BukkitScheduler scheduler;
	private static final World world = new World("world");

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** The one loaded world is "world"; any other name is not loaded. */
	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/**
	 * The owner is dropped here, while Bukkit keeps it as the holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}
}
