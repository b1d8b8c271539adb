// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/** What a player has open: the top inventory and the item on his cursor. */
public class InventoryView {

	private final Player player;
	private final Inventory top;
	private ItemStack cursor;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public Player getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public ItemStack getCursor() {
		return cursor;
	}

	public void setCursor(ItemStack item) {
		cursor = item;
	}
}
