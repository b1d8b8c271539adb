/*
 * Wraps one Bukkit inventory as a screen whose slots can carry ItemButtons. Inventory events for
 * that inventory alone are routed to its buttons and InterfaceListeners. The constructor registers
 * an anonymous listener with the plugin manager, so each Interface built adds one more registered
 * listener. Buttons live in a slot map that addButton fills. Listeners join through
 * InterfaceListener.addTo. The editableItems flag starts true; once it is cleared, clicks and
 * drags on the screen are cancelled.
 */
package de.QuaveNor.WarpSystem.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * An inventory screen with buttons on its slots. A click in it is cancelled first while its items
 * are not editable; then the button at that slot plays its sound and gets the click (and may let it
 * through again); then every InterfaceListener gets it.
 */
public class Interface {

    private final Inventory inventory;
    /**
     * Keyed by slot index within this inventory, with one button per slot. A later addButton on
     * the same slot replaces the earlier button.
     */
    private final Map<Integer, ItemButton> buttons = new HashMap<>();
    private final List<InterfaceListener> listeners = new ArrayList<>();
    /**
     * True by default, so items can be taken out until setEditableItems(false) is called.
     */
    private boolean editableItems = true;

    public Interface(Player owner, String title, int size, Plugin plugin) {
        this.inventory = Bukkit.createInventory(owner, size, title);

        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onClick(InventoryClickEvent e) {
                // The match is by identity on the top inventory, so a click anywhere in a view
                // that has this screen on top gets here, including a click in the player's own
                // inventory below it. The cancel that follows therefore also blocks shift-clicks
                // from below.
                if(e.getView().getTopInventory() != inventory) return;
                if(!editableItems) e.setCancelled(true);
                // Clicks in the player's own inventory below go no further
                if(e.getClickedInventory() != inventory) return;

                // e.getSlot() is the index within the clicked inventory, which was just checked to
                // be this one, so it matches the keys given to addButton.
                ItemButton button = buttons.get(e.getSlot());
                if(button != null) {
                    Player p = (Player) e.getWhoClicked();
                    // With no sound set, nothing plays. The sound goes to the clicker alone.
                    if(button.clickSound != null) p.playSound(p.getLocation(), button.clickSound, 1, 1);
                    button.onClick(e);
                }
                // Listeners run for every click in this inventory, on a button or not, in the
                // order they were added.
                listeners.forEach(l -> l.onInvClickEvent(e));
            }

            @EventHandler
            public void onDrag(InventoryDragEvent e) {
                // For a drag event, getInventory() gives the view's top inventory, so a drag
                // cancelled here also covers any slots it touched below.
                if(e.getInventory() != inventory) return;
                if(!editableItems) e.setCancelled(true);
                listeners.forEach(l -> l.onInvDragEvent(e));
            }

            @EventHandler
            public void onOpen(InventoryOpenEvent e) {
                if(e.getInventory() == inventory) listeners.forEach(l -> l.onInvOpenEvent(e));
            }

            @EventHandler
            public void onClose(InventoryCloseEvent e) {
                if(e.getInventory() == inventory) listeners.forEach(l -> l.onInvCloseEvent(e));
            }
        }, plugin);
    }

    public void setEditableItems(boolean editableItems) {
        this.editableItems = editableItems;
    }

    public void setItem(int slot, ItemStack item) {
        inventory.setItem(slot, item);
    }

    public ItemStack getItem(int slot) {
        return inventory.getItem(slot);
    }

    /*
    Puts the button's item into the slot, and the button behind it
     */
    public void addButton(int slot, ItemButton button) {
        buttons.put(slot, button);
        // The slot shows the button's item. A later setItem on that slot changes what is shown,
        // but the button stays behind it.
        inventory.setItem(slot, button.item);
    }

    public ItemButton getButtonAt(int slot) {
        return buttons.get(slot);
    }

    public Map<Integer, ItemButton> getButtons() {
        // This is the live map, so changes made through it alter which clicks reach a button
        // without touching the items shown.
        return buttons;
    }

    public void open(Player p) {
        p.openInventory(inventory);
    }

    /**
     * A button for one slot: an item, an optional click sound, and onClick, which gets each click
     * on that slot after the cancel step.
     */
    public static abstract class ItemButton {

        private final ItemStack item;
        private Sound clickSound;

        public ItemButton(ItemStack item) {
            this.item = item;
        }

        public abstract void onClick(InventoryClickEvent e);

        /**
         * Returns this so the sound can be set in the same expression that builds the button.
         */
        public ItemButton setClickSound(Sound clickSound) {
            this.clickSound = clickSound;
            return this;
        }
    }

    public static abstract class InterfaceListener {

        public abstract void onInvClickEvent(InventoryClickEvent e);

        public abstract void onInvOpenEvent(InventoryOpenEvent e);

        public abstract void onInvCloseEvent(InventoryCloseEvent e);

        public abstract void onInvDragEvent(InventoryDragEvent e);

        public void addTo(Interface i) {
            // The list does not check for duplicates, so a listener added twice gets every event
            // twice.
            i.listeners.add(this);
        }
    }
}
