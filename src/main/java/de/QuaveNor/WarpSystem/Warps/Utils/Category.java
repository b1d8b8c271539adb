package de.QuaveNor.WarpSystem.Warps.Utils;

import de.QuaveNor.WarpSystem.Utils.ItemBuilder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

/**
 * A category as it stands in the Warps file, with the warps that name it.
 */
public class Category {

    /**
     * Every value is read from and written to this section, so setSlot changes the Warps file's
     * config at once.
     */
    private final ConfigurationSection section;
    private final List<Warp> warps = new ArrayList<>();

    public Category(ConfigurationSection section) {
        this.section = section;
    }

    public String getName() {
        return section.getName();
    }

    public int getSlot() {
        // 0 when the section has no Slot.
        return section.getInt("Slot");
    }

    public void setSlot(int slot) {
        section.set("Slot", slot);
    }

    /*
    The §n in the name tells a category from a warp on the setup screen
     */
    public ItemStack getItem() {
        // valueOf throws on an Item that names no Material, and on a missing Item.
        return ItemBuilder.createItemStack(Material.valueOf(section.getString("Item")), "§b§n" + getName());
    }

    /**
     * The live list, filled by WarpManager while it loads the warps.
     */
    public List<Warp> getWarps() {
        return warps;
    }
}
