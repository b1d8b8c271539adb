/*
 * Builds in-memory lists of categories and warps from the Categories and Warps sections of one
 * loaded file. Each warp is linked to the category that its Category key names. Categories must be
 * read first, because loading a warp looks its category up. Lookups by name walk the lists in
 * order and return null when nothing matches. Removal drops a warp from both lists and from the
 * configuration; the file on disk changes only when save runs.
 */
package de.QuaveNor.WarpSystem.Warps;

import de.QuaveNor.WarpSystem.Files.FileManager;
import de.QuaveNor.WarpSystem.Warps.EditManagers.ItemMovingManager;
import de.QuaveNor.WarpSystem.Warps.Utils.Category;
import de.QuaveNor.WarpSystem.Warps.Utils.Warp;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * Holds the categories and warps of the Warps file. They read and write their own sections of
 * it, so saving the file saves them.
 */
public class WarpManager {

    public enum InterfaceType {
        Setup
    }

    private final FileManager.ConfigFile file;
    private final List<Category> categories = new ArrayList<>();
    private final List<Warp> warps = new ArrayList<>();
    /**
     * One instance serves every openSetup call made on this manager.
     */
    private final ItemMovingManager itemMovingManager = new ItemMovingManager();

    public WarpManager(FileManager.ConfigFile file) {
        this.file = file;

        ConfigurationSection categorySections = file.getConfig().getConfigurationSection("Categories");
        if(categorySections != null) {
            for(String name : categorySections.getKeys(false)) {
                // getKeys(false) lists direct children only, so each key is one category.
                categories.add(new Category(categorySections.getConfigurationSection(name)));
            }
        }

        ConfigurationSection warpSections = file.getConfig().getConfigurationSection("Warps");
        if(warpSections != null) {
            for(String name : warpSections.getKeys(false)) {
                ConfigurationSection section = warpSections.getConfigurationSection(name);
                // A missing or unknown Category value gives a warp with a null category. That warp
                // is still in the list of all warps but belongs to no category.
                Warp warp = new Warp(section, getCategory(section.getString("Category")));
                warps.add(warp);
                if(warp.getCategory() != null) warp.getCategory().getWarps().add(warp);
            }
        }
    }

    public List<Warp> getWarps() {
        return warps;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public Warp getWarp(String name) {
        for(Warp warp : warps) {
            // Names compare case-sensitively, and the first match wins.
            if(warp.getName().equals(name)) return warp;
        }
        return null;
    }

    public Category getCategory(String name) {
        for(Category category : categories) {
            if(category.getName().equals(name)) return category;
        }
        return null;
    }

    /*
    Removes the warp here and from the Warps file
     */
    public void remove(Warp warp) {
        warps.remove(warp);
        if(warp.getCategory() != null) warp.getCategory().getWarps().remove(warp);
        // Setting a path to null deletes it from the configuration. The file on disk keeps the
        // warp until save.
        file.getConfig().set("Warps." + warp.getName(), null);
    }

    public void openSetup(Player p) {
        itemMovingManager.openInterface(p);
    }

    public void openInterface(Player p, InterfaceType type) {
        // A null type throws a NullPointerException from the switch.
        switch(type) {
            case Setup:
                openSetup(p);
                break;
        }
    }

    public void save() {
        file.save();
    }
}
