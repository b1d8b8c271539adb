// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.InventoryHolder;

public interface HumanEntity extends InventoryHolder, CommandSender {
}
