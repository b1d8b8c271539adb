// Stand-in for the Bukkit server API, which no reachable registry serves: only what WarpSystem calls.
package org.bukkit.entity;

import org.bukkit.inventory.InventoryHolder;

public interface HumanEntity extends InventoryHolder {
}
