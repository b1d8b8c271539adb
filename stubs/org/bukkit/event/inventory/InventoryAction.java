// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.event.inventory;

public enum InventoryAction {
	NOTHING, PICKUP_ALL, PLACE_ALL, SWAP_WITH_CURSOR
}
