/*
 * Lets a player rearrange warps and categories in a 45-slot Interface by lifting an item with one
 * left click and dropping it onto another slot with a second. The openInterface overload without a
 * category shows categories and uncategorised warps. The Category overload shows one category's
 * warps. Both fill the gaps with barrier placeholders whose buttons, like the item buttons, pass
 * left clicks to change. change finds the moved object by the cursor item's display name, swaps
 * the items and their buttons, and writes the new slots back into the Category or Warp objects
 * held by WarpManager.
 */
package de.QuaveNor.WarpSystem.Warps.EditManagers;

import de.QuaveNor.WarpSystem.Managers.LanguageManager;
import de.QuaveNor.WarpSystem.Managers.SoundManager;
import de.QuaveNor.WarpSystem.Utils.Interface;
import de.QuaveNor.WarpSystem.Utils.ItemBuilder;
import de.QuaveNor.WarpSystem.WarpSystem;
import de.QuaveNor.WarpSystem.Warps.Utils.Category;
import de.QuaveNor.WarpSystem.Warps.Utils.Warp;
import de.QuaveNor.WarpSystem.Warps.WarpManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ItemMovingManager {

    /**
     * change returns this value, and the click handlers use it to pick a chat reply. The pickup
     * click, clicks outside the top window and the four corner slots give NONE. Dropping the held
     * item into an empty slot gives CANCEL. Every other second click gives MOVED.
     */
    private enum ItemMoveResult {
        CANCEL, MOVED, NONE
    }

    /*
    This interface can move multiple categories and warps seperatly
     */
    public void openInterface(Player p) {
        p.closeInventory();

        // The old window is closed first, and the new Interface is built and opened in a task for
        // the next server tick, so the opening happens outside the click handling of the menu that
        // called this method.
        Bukkit.getScheduler().runTask(WarpSystem.getInstance(), new Runnable() {
            @Override
            public void run() {
                //Creating few items for the design
                ItemStack ironBar = ItemBuilder.setItemStackWithoutNameAndLore(ItemBuilder.createItemStack(Material.IRON_FENCE));
                // change builds an equal barrier and compares against it, and that is how
                // placeholder slots are told apart from real warps and categories.
                ItemStack barrier = ItemBuilder.createItemStack(Material.BARRIER, LanguageManager.getString(LanguageManager.Message.Warp_UnUsed));
                ItemStack admin = ItemBuilder.setLore(ItemBuilder.createItemStack(Material.NETHER_STAR, LanguageManager.getString(LanguageManager.Message.NetherStar_Help)),
                        LanguageManager.getString(LanguageManager.Message.Item_Moving_Help_Left),
                        LanguageManager.getString(LanguageManager.Message.Item_Moving_Help_Right));


                //Creating the interface
                Interface inv = new Interface(null, "§cMove Items", 45, WarpSystem.getInstance());

                //Clearing the Cursor after trying to close the inventory(otherwise its possible to move items between different inventories
                new Interface.InterfaceListener() {
                    @Override
                    public void onInvClickEvent(InventoryClickEvent e) {

                    }

                    @Override
                    public void onInvOpenEvent(InventoryOpenEvent e) {

                    }

                    @Override
                    public void onInvCloseEvent(InventoryCloseEvent e) {
                        // A pickup leaves the lifted item on the cursor while its slot in the
                        // model is untouched. Emptying the cursor here means an unfinished move
                        // changes nothing, and reopening rebuilds the layout from the stored
                        // slots.
                        e.getView().setCursor(new ItemStack(Material.AIR));
                    }

                    @Override
                    public void onInvDragEvent(InventoryDragEvent e) {

                    }
                }.addTo(inv);

                //Creating the layout wanted
                inv.setEditableItems(false);
                // Slots 0, 8, 36 and 44 hold the help star and iron bars as plain items without
                // buttons. change refuses these four slots as pickup or drop targets, and because
                // they are already filled the placeholder loop passes over them.
                inv.setItem(0, admin);
                inv.setItem(8, ironBar);
                inv.setItem(36, ironBar);
                inv.setItem(44, ironBar);


                //Adding the Categorys
                WarpSystem.getInstance().warpManager.getCategories().forEach(c -> {
                    // Each category is placed at its stored getSlot value, so the layout reflects
                    // the model and changes only through the setSlot calls in change.
                    inv.addButton(c.getSlot(), new Interface.ItemButton(c.getItem()) {
                        @Override
                        public void onClick(InventoryClickEvent e) {
                            // A left click runs change and picks the finished or cancelled message
                            // from its result. NONE, which the pickup click returns, sends
                            // nothing.
                            if(e.getClick().equals(ClickType.LEFT)) {
                                if(change(e, inv).equals(ItemMoveResult.MOVED)) {
                                    e.getWhoClicked().sendMessage(LanguageManager.getString(LanguageManager.Message.prefix) +
                                            LanguageManager.getString(LanguageManager.Message.Item_Moving_Finish));
                                    return;
                                } else if(change(e, inv).equals(ItemMoveResult.CANCEL)) {
                                    e.getWhoClicked().sendMessage(LanguageManager.getString(LanguageManager.Message.prefix) +
                                            LanguageManager.getString(LanguageManager.Message.Item_Moving_Cancel));
                                    return;
                                }
                            }
                            // A right click on a category opens that category's own move view
                            // instead of moving it. That view's back button returns here.
                            if(e.getClick().equals(ClickType.RIGHT)) {
                                openInterface(((Player) e.getWhoClicked()), c);
                                return;
                            }
                        }
                    }.setClickSound(SoundManager.getClickSound()));
                });

                //Adding uncategorised warps
                WarpSystem.getInstance().warpManager.getWarps().forEach(w -> {
                    // Warps inside a category are left out of this view. They can be moved only in
                    // openInterface(Player, Category).
                    if(w.getCategory() != null) return;

                    inv.addButton(w.getSlot(), new Interface.ItemButton(w.getItem()) {
                        @Override
                        public void onClick(InventoryClickEvent e) {
                            if(e.getClick().equals(ClickType.LEFT)) {
                                if(change(e, inv).equals(ItemMoveResult.MOVED)) {
                                    e.getWhoClicked().sendMessage(LanguageManager.getString(LanguageManager.Message.prefix) +
                                            LanguageManager.getString(LanguageManager.Message.Item_Moving_Finish));
                                    return;
                                } else if(change(e, inv).equals(ItemMoveResult.CANCEL)) {
                                    e.getWhoClicked().sendMessage(LanguageManager.getString(LanguageManager.Message.prefix) +
                                            LanguageManager.getString(LanguageManager.Message.Item_Moving_Cancel));
                                    return;
                                }
                            }
                        }
                    }.setClickSound(SoundManager.getClickSound()));
                });

                // Setting all Placeholder Items to the unused places
                for(int counter = 0; counter < 45; counter++) {
                    // This loop runs after every category and warp button is placed, so only slots
                    // still null or AIR get a barrier. For example, with categories at 10 and 12,
                    // slot 11 becomes a barrier, while 0, 8, 36 and 44 keep their decoration.
                    boolean add = false;

                    if(inv.getItem(counter) == null) {
                        add = true;
                    } else {
                        if(inv.getItem(counter).getType().equals(Material.AIR)) {
                            add = true;
                        }
                    }

                    if(add) {
                        // Barrier buttons pass left clicks to change as well, so clicking one
                        // while holding an item moves that item onto the free slot. change itself
                        // refuses to lift a barrier.
                        inv.addButton(counter, new Interface.ItemButton(barrier) {
                            @Override
                            public void onClick(InventoryClickEvent e) {
                                if(e.getClick().equals(ClickType.LEFT)) {
                                    if(change(e, inv).equals(ItemMoveResult.MOVED)) {
                                        e.getWhoClicked().sendMessage(LanguageManager.getString(LanguageManager.Message.prefix) +
                                                LanguageManager.getString(LanguageManager.Message.Item_Moving_Finish));
                                        return;
                                    } else if(change(e, inv).equals(ItemMoveResult.CANCEL)) {
                                        e.getWhoClicked().sendMessage(LanguageManager.getString(LanguageManager.Message.prefix) +
                                                LanguageManager.getString(LanguageManager.Message.Item_Moving_Cancel));

                                        return;
                                    }
                                }
                            }
                        }.setClickSound(SoundManager.getClickSound()));
                    }
                }

                inv.open(p);
            }
        });
    }

    /*
    This interface can move warps only in one category
     */
    public void openInterface(Player p, Category c) {
        // Built like the main view, but only from this category's warps, so here a warp can be
        // moved only among the slots of its category's window.
        p.closeInventory();
        Bukkit.getScheduler().runTask(WarpSystem.getInstance(), new Runnable() {
            @Override
            public void run() {

                //Creating all necessary items
                ItemStack ironBar = ItemBuilder.setItemStackWithoutNameAndLore(ItemBuilder.createItemStack(Material.IRON_FENCE));
                ItemStack barrier = ItemBuilder.createItemStack(Material.BARRIER, LanguageManager.getString(LanguageManager.Message.Warp_UnUsed));
                ItemStack back = ItemBuilder.createItemStack(Material.WOOD_DOOR, LanguageManager.getString(LanguageManager.Message.Item_GoBack));
                ItemStack admin = ItemBuilder.setLore(ItemBuilder.createItemStack(Material.NETHER_STAR, LanguageManager.getString(LanguageManager.Message.NetherStar_Help)),
                        LanguageManager.getString(LanguageManager.Message.Item_Moving_Help_Left),
                        LanguageManager.getString(LanguageManager.Message.Item_Moving_Help_Right));

                //Creating the interface
                Interface inv = new Interface(null, "§cMove Items §7@" + c.getName() , 45, WarpSystem.getInstance());

                //Clearing the Cursor after trying to close the inventory(otherwise its possible to move items between different inventories
                new Interface.InterfaceListener() {
                    @Override
                    public void onInvClickEvent(InventoryClickEvent e) {

                    }

                    @Override
                    public void onInvOpenEvent(InventoryOpenEvent e) {

                    }

                    @Override
                    public void onInvCloseEvent(InventoryCloseEvent e) {
                        e.getView().setCursor(new ItemStack(Material.AIR));
                    }

                    @Override
                    public void onInvDragEvent(InventoryDragEvent e) {

                    }
                }.addTo(inv);

                //Creating the wanted layout
                inv.setEditableItems(false);
                // The help star and iron bars mark the corners as in the main view, except slot
                // 36, which becomes a back button below.
                inv.setItem(0, admin);
                inv.setItem(8, ironBar);
                // A left click reopens the full view, which rebuilds from WarpManager and so shows
                // the slots changed here. change rejects slot 36 as a drop target, so the back
                // button cannot be swapped away.
                inv.addButton(36, new Interface.ItemButton(back) {
                    @Override
                    public void onClick(InventoryClickEvent e) {
                        if(e.getClick().equals(ClickType.LEFT)) {
                            openInterface(((Player) e.getWhoClicked()));
                        }
                    }
                }.setClickSound(SoundManager.getClickSound()));
                inv.setItem(44, ironBar);

                //Add all locations/warps + placeholders
                c.getWarps().forEach(w -> {
                    // Each warp of the category sits at its own stored slot. Right clicks do
                    // nothing here because warps have no sub-view.
                    inv.addButton(w.getSlot(), new Interface.ItemButton(w.getItem()) {
                        @Override
                        public void onClick(InventoryClickEvent e) {
                            if(e.getClick().equals(ClickType.LEFT)) {
                                if(change(e, inv).equals(ItemMoveResult.MOVED)) {
                                    e.getWhoClicked().sendMessage(LanguageManager.getString(LanguageManager.Message.prefix) +
                                            LanguageManager.getString(LanguageManager.Message.Item_Moving_Finish));
                                    return;
                                } else if(change(e, inv).equals(ItemMoveResult.CANCEL)) {
                                    e.getWhoClicked().sendMessage(LanguageManager.getString(LanguageManager.Message.prefix) +
                                            LanguageManager.getString(LanguageManager.Message.Item_Moving_Cancel));
                                    return;
                                }
                            }
                        }
                    }.setClickSound(SoundManager.getClickSound()));
                });

                // Setting all Placeholder Items to the unused places
                for(int counter = 0; counter < 45; counter++) {
                    // The same gap filling as in the main view. The back button at 36 counts as
                    // filled, so no barrier is placed over it.
                    boolean add = false;

                    if(inv.getItem(counter) == null) {
                        add = true;
                    } else {
                        if(inv.getItem(counter).getType().equals(Material.AIR)) {
                            add = true;
                        }
                    }

                    if(add) {
                        inv.addButton(counter, new Interface.ItemButton(barrier) {
                            @Override
                            public void onClick(InventoryClickEvent e) {
                                if(e.getClick().equals(ClickType.LEFT)) {
                                    if(change(e, inv).equals(ItemMoveResult.MOVED)) {
                                        e.getWhoClicked().sendMessage(LanguageManager.getString(LanguageManager.Message.prefix) +
                                                LanguageManager.getString(LanguageManager.Message.Item_Moving_Finish));
                                        return;
                                    } else if(change(e, inv).equals(ItemMoveResult.CANCEL)) {
                                        e.getWhoClicked().sendMessage(LanguageManager.getString(LanguageManager.Message.prefix) +
                                                LanguageManager.getString(LanguageManager.Message.Item_Moving_Cancel));
                                        return;
                                    }
                                }
                            }
                        }.setClickSound(SoundManager.getClickSound()));
                    }
                }
                inv.open(p);
            }
        });
    }

    /*
    Checks and change the Slot position of a category/warp
     */
    public ItemMoveResult change(InventoryClickEvent e, Interface i) {
        // A fresh placeholder is built for ItemStack.equals, which compares type, amount and meta
        // rather than identity, so any barrier created with the same name matches.
        ItemStack barrier = ItemBuilder.createItemStack(Material.BARRIER, LanguageManager.getString(LanguageManager.Message.Warp_UnUsed));
        WarpManager wm = WarpSystem.getInstance().warpManager;
        // The top window is the Interface itself and the clicked one may be the player's own
        // inventory. The two are compared just below.
        Inventory top = e.getView().getTopInventory();
        Inventory inv = e.getClickedInventory();
        ItemStack current = e.getCurrentItem();
        ItemStack cursor = e.getCursor();
        int slot = e.getSlot();

        // Clicks outside any inventory, or in the player's own inventory, return NONE, so only the
        // menu window takes part in moves.
        if(top == null || inv == null) return ItemMoveResult.NONE;
        if(!top.equals(inv)) return ItemMoveResult.NONE;

        // Pickup phase, when the cursor is empty. A PICKUP_ALL or SWAP_WITH_CURSOR click on a real
        // item is un-cancelled so Bukkit lifts it onto the cursor. The slot's button and the
        // stored slot stay as they are until the drop click.
        if((cursor == null || cursor.getType().equals(Material.AIR))
                && (e.getAction().equals(InventoryAction.PICKUP_ALL) || e.getAction().equals(InventoryAction.SWAP_WITH_CURSOR))) {
            // Corner decoration and barrier placeholders cannot be lifted. Returning before
            // setCancelled(false) leaves the event's cancel state unchanged.
            if(slot == 0 || slot == 8 || slot == 36 || slot == 44) return ItemMoveResult.NONE;
            if(current.equals(barrier)) return ItemMoveResult.NONE;
            e.setCancelled(false);
            return ItemMoveResult.NONE;
        } else {
            // Drop phase, when something is on the cursor. The corners are rejected again, so a
            // held item cannot land on the help star, the iron bars or the back button.
            if(slot == 0 || slot == 8 || slot == 36 || slot == 44) return ItemMoveResult.NONE;
            // The held item's display name identifies what is moved. A name containing §n counts
            // as a category, and §n and §b are stripped before the lookup. For example, a cursor
            // named §nShops is looked up as category Shops, and one named §bSpawn as warp Spawn.
            String name = e.getView().getCursor().getItemMeta().getDisplayName();
            boolean category = name.contains("§n");
            name = name.replace("§n", "").replace("§b", "");

            int oldSlot;
            ItemStack object;

            // oldSlot comes from the model rather than from where the item was lifted, and object
            // is the model's own item, which is what gets placed at the target.
            if(category) {
                Category c = wm.getCategory(name);
                oldSlot = c.getSlot();
                object = c.getItem();
            } else {
                Warp w = wm.getWarp(name);
                oldSlot = w.getSlot();
                object = w.getItem();
            }

            // Dropping into an empty slot lets Bukkit place the held item and answers CANCEL, and
            // the model keeps oldSlot. Since placeholders fill every other gap, this mostly
            // happens when the item is clicked back into the slot it was just lifted from.
            if(current == null || (current.getType().equals(Material.AIR) && e.getAction().equals(InventoryAction.PLACE_ALL))) {
                e.setCancelled(false);
                return ItemMoveResult.CANCEL;
            }

            // Drop onto a placeholder. The barrier goes to the moved item's old slot and the
            // model's item to the clicked slot. The cursor is then emptied directly, because
            // setItem has already put the item in place.
            if(current.equals(barrier) && e.getAction().equals(InventoryAction.SWAP_WITH_CURSOR)) {
                inv.setItem(oldSlot, current);
                inv.setItem(slot, object);
                e.getView().setCursor(new ItemStack(Material.AIR));

                //Button Replace
                Interface.ItemButton primary = i.getButtonAt(oldSlot);
                Interface.ItemButton secondary = i.getButtonAt(slot);

                // getButtons is keyed by slot. The button read at oldSlot is stored under slot and
                // the one read at slot under oldSlot, so later clicks on each position reach the
                // handler for the item now shown there. Both lookups happen before either replace.
                if(primary != null)
                i.getButtons().replace(slot, primary);
                if(secondary != null)
                i.getButtons().replace(oldSlot, secondary);

                //Replace Warp Slot
                if(category) {
                    // Only the moved object's slot is written back. The barrier has no entry in
                    // WarpManager.
                    wm.getCategory(name).setSlot(slot);
                } else {
                    wm.getWarp(name).setSlot(slot);
                }

            } else if(e.getAction().equals(InventoryAction.SWAP_WITH_CURSOR)) {
                // Drop onto another category or warp. The items and buttons are exchanged the same
                // way, and then both objects get new slots in the model.
                inv.setItem(oldSlot, current);
                inv.setItem(slot, object);
                e.getView().setCursor(new ItemStack(Material.AIR));

                //Button Replace
                Interface.ItemButton primary = i.getButtonAt(oldSlot);
                Interface.ItemButton secondary = i.getButtonAt(slot);

                if(primary != null)
                    i.getButtons().replace(slot, primary);
                if(secondary != null)
                    i.getButtons().replace(oldSlot, secondary);

                if(category) {
                    wm.getCategory(name).setSlot(slot);
                } else {
                    wm.getWarp(name).setSlot(slot);
                }

                // The other object's name is parsed the same way as the cursor's, and that object
                // takes oldSlot. For example, warp A from slot 10 dropped onto category B at slot
                // 20 ends with A at 20 and B at 10. An item without meta skips this update.
                if(current.hasItemMeta()) {
                    String othersName = current.getItemMeta().getDisplayName();
                    boolean othersCategory = othersName.contains("§n");
                    othersName = othersName.replace("§n", "").replace("§b", "");
                    if(othersCategory) {
                        wm.getCategory(othersName).setSlot(oldSlot);
                    } else {
                        wm.getWarp(othersName).setSlot(oldSlot);
                    }
                }
            }
            // Every drop-phase click that reaches this line returns MOVED, whichever of the
            // branches above ran.
            return ItemMoveResult.MOVED;
        }
    }
}
