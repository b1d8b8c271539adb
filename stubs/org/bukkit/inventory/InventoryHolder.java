// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.inventory;

public interface InventoryHolder {
}
