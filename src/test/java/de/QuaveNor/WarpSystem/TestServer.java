package de.QuaveNor.WarpSystem;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.StandInServer;
import org.bukkit.inventory.ItemStack;

/**
 * Starts the plug-in on the stand-in server in a temporary plugins folder.
 */
final class TestServer {

    static final String PREFIX = "§8[§bWarps§8] §7";

    /** Two categories, two warps on the main screen and one in Cities. */
    static final String WARPS = "Categories:\n  Cities: {Slot: 10, Item: BOOK}\n  Farms: {Slot: 16, Item: GRASS}\nWarps:\n"
            + "  Spawn: {Slot: 12, Item: COMPASS, World: world, X: 0.5, Y: 64.0, Z: 0.5, Yaw: 0.0, Pitch: 0.0}\n"
            + "  Mine: {Slot: 14, Item: DIAMOND, World: world, X: 100.0, Y: 12.0, Z: 5.0, Yaw: 0.0, Pitch: 0.0}\n"
            + "  Market: {Slot: 4, Item: CHEST, Category: Cities, World: world, X: 20.0, Y: 70.0, Z: -3.0, Yaw: 90.0, Pitch: 0.0}\n";

    /** With warps null the Warps.yml already there, or the jar's, is used. */
    static StandInServer start(Path plugins, String warps) throws Exception {
        // The file has to be in place before the server is made, since its constructor already
        // enables the plug-in.
        if(warps != null) {
            // Files.write makes no parent folders, so the plug-in's folder is created first.
            Files.createDirectories(plugins.resolve("WarpSystem"));
            Files.write(plugins.resolve("WarpSystem/Warps.yml"), warps.getBytes(StandardCharsets.UTF_8));
        }
        return new StandInServer(plugins.toFile());
    }

    static String name(ItemStack item) {
        // This is null when the item has no display name set.
        return item.getItemMeta().getDisplayName();
    }
}
