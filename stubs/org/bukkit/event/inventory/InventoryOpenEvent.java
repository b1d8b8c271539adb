// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/**
 * Not cancellable, unlike Bukkit's.
 */
public class InventoryOpenEvent extends InventoryEvent {

	public InventoryOpenEvent(InventoryView view) {
		super(view);
	}
}
