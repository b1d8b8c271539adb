package de.QuaveNor.WarpSystem.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class InventoryBuilder {

    /*
    Creates an Bukkit Inventory based on size and titel
     */
    public static org.bukkit.inventory.Inventory createInventory(int size, String title) {
        return Bukkit.createInventory(null, size, title);
    }

    /*
    Counts all filled Slots (not null and AIR) and returns it
     */
    public static int getItemAmount(Inventory inv) {
        // Null slots and AIR stacks are both treated as empty, so the count is the number of
        // occupied slots, not the total item quantity.
        int i = 0;
        for(ItemStack item : inv.getContents()) {
            if (item != null) {
                if (!item.getType().equals(Material.AIR)) {
                    i++;
                }
            }
        }
        return i;
    }

    /*
    if the itemamount is equal or higher than the size, return true
     */
    public static boolean isFull(Inventory inv) {
        return (getItemAmount(inv) >= inv.getSize());
    }

    /*
    Get the slot of a specific ItemStack inside an Inventory
     */

    public static int getSlotOf(Inventory inv, ItemStack item) {
        for(int i = 0; i < inv.getSize(); i++) {
            if(inv.getItem(i) != null && inv.getItem(i).equals(item))
                return i;
        }
        return -1;
    }

    /*
    Returns the Item in an Inventory based on the typ and data
     */

    public static ItemStack getItemStack(Inventory inv, Material m, MaterialData data) {
        for(ItemStack item : inv.getContents()) {
            if(item != null) {
                // Both type and MaterialData must match; the first matching stack is returned, or
                // null when none matches.
                if(item.getType().equals(m) && item.getData().equals(data))
                    return item;
            }
        }
        return null;
    }
}
