package de.QuaveNor.WarpSystem.Utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    public static ItemStack createItemStack(Material material) {
        return new ItemStack(material);
    }

    /*
    Creates an ItemStack with a display name
     */
    public static ItemStack createItemStack(Material material, String name) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        // The meta from getItemMeta is a copy, so changes only take effect once it is set back.
        item.setItemMeta(meta);
        return item;
    }

    /*
    Sets the lore lines of the ItemStack and returns it
     */
    public static ItemStack setLore(ItemStack item, String... lore) {
        ItemMeta meta = item.getItemMeta();
        // The lines keep the given order; called with no lines, the lore becomes an empty list.
        meta.setLore(Arrays.asList(lore));
        item.setItemMeta(meta);
        return item;
    }

    /*
    Gives the ItemStack a blank name and no lore, for items that are only design
     */
    public static ItemStack setItemStackWithoutNameAndLore(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        // A single space, so the item shows a blank name in place of its material name.
        meta.setDisplayName(" ");
        meta.setLore(null);
        item.setItemMeta(meta);
        return item;
    }
}
