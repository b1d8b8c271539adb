// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the view's top inventory, the only half the stand-in lets players click. */
public class InventoryClickEvent extends InventoryInteractEvent {

	private final int slot;
	private final ClickType click;
	private final InventoryAction action;

	public InventoryClickEvent(InventoryView view, int slot, ClickType click, InventoryAction action) {
		super(view);
		this.slot = slot;
		this.click = click;
		this.action = action;
	}

	public Inventory getClickedInventory() {
		return getInventory();
	}

	public int getSlot() {
		return slot;
	}

	public ClickType getClick() {
		return click;
	}

	public InventoryAction getAction() {
		return action;
	}

	public ItemStack getCurrentItem() {
		return getInventory().getItem(slot);
	}

	public ItemStack getCursor() {
		return getView().getCursor();
	}
}
