// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * A player on the stand-in server. Ops have every permission. Each message, sound and teleport is
 * printed as "[name] ..." and kept in {@link #received}.
 */
public class Player implements HumanEntity {

	public final List<String> received = new ArrayList<String>();
	private final String name;
	private boolean op;
	private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0);
	private InventoryView view;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		// Non-ops have no permissions here, though Bukkit grants permissions whose default is
		// true.
		return op;
	}

	@Override
	public void sendMessage(String message) {
		receive(message);
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		receive("teleported to " + location);
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("hears " + sound);
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	/** Closes the open inventory first, as the game does. */
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		view = new InventoryView(this, inventory);
		Bukkit.getPluginManager().callEvent(new InventoryOpenEvent(view));
		return view;
	}

	public void closeInventory() {
		if (view != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
			view = null;
		}
	}

	private void receive(String line) {
		received.add(line);
		System.out.println("[" + name + "] " + line);
	}
}
