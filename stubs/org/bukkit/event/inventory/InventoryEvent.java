// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final InventoryView view;

	protected InventoryEvent(InventoryView view) {
		this.view = view;
	}

	public InventoryView getView() {
		return view;
	}

	/** The top inventory of the view. */
	public Inventory getInventory() {
		return view.getTopInventory();
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
