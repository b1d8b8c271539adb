package de.QuaveNor.WarpSystem.Warps.Utils;

import de.QuaveNor.WarpSystem.Utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

/**
 * A warp as it stands in the Warps file. Its section there holds the slot, icon and location, so a
 * new slot is saved with the file.
 */
public class Warp {

    private final ConfigurationSection section;
    private final Category category;

    public Warp(ConfigurationSection section, Category category) {
        this.section = section;
        this.category = category;
    }

    public String getName() {
        // The name is the warp's key in the Warps section.
        return section.getName();
    }

    /*
    Returns null without a World; the Location's world is null when that world is not loaded
     */
    public Location getLocation() {
        String world = section.getString("World");
        if(world == null) return null;
        // Missing coordinates read as 0.0, and Yaw and Pitch are narrowed to float: X: 100.0 with
        // no Yaw gives x 100 and yaw 0.
        return new Location(Bukkit.getWorld(world), section.getDouble("X"), section.getDouble("Y"), section.getDouble("Z"),
                (float) section.getDouble("Yaw"), (float) section.getDouble("Pitch"));
    }

    public int getSlot() {
        // 0 when the section has no Slot.
        return section.getInt("Slot");
    }

    public void setSlot(int slot) {
        section.set("Slot", slot);
    }

    public ItemStack getItem() {
        // Only §b, so unlike a category the name is not underlined.
        return ItemBuilder.createItemStack(Material.valueOf(section.getString("Item")), "§b" + getName());
    }

    /**
     * Null when the warp names no category or one that does not exist.
     */
    public Category getCategory() {
        return category;
    }
}
