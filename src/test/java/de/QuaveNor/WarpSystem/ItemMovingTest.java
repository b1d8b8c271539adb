/*
 * Drives the setup screen by clicks, as an operator, to check how warps and categories are moved.
 * Before each test a fresh server starts with the seeded warps and the screen is opened. Every
 * click is followed by one tick so that work scheduled for the next tick runs. The tests cover a
 * move kept across a restart, putting an item back, swapping two objects, items that cannot be
 * moved, the cursor on close, and the category screen.
 */
package de.QuaveNor.WarpSystem;

import static de.QuaveNor.WarpSystem.TestServer.PREFIX;
import static de.QuaveNor.WarpSystem.TestServer.name;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.QuaveNor.WarpSystem.Warps.WarpManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemMovingTest {

    @TempDir
    Path plugins;
    StandInServer server;
    Player steve;

    @BeforeEach
    void openSetup() throws Exception {
        server = TestServer.start(plugins, TestServer.WARPS);
        steve = server.getPlayer("Steve");
        steve.setOp(true);
        server.dispatch(steve, "/setup");
        server.tick(1);
    }

    private Inventory screen() {
        return steve.getOpenInventory().getTopInventory();
    }

    private void click(int... slots) {
        for(int slot : slots) {
            server.click(steve, slot, ClickType.LEFT);
            server.tick(1);
        }
    }

    @Test
    void aMovedWarpIsSavedAndShownAfterARestart() throws Exception {
        // The first click picks Spawn up from 12, and the second drops it on slot 20, which held a
        // barrier.
        click(12, 20);
        assertEquals("§bSpawn", name(screen().getItem(20)));
        // The old slot turns into a barrier and the cursor is emptied.
        assertEquals(Material.BARRIER, screen().getItem(12).getType());
        assertEquals(Material.AIR, steve.getOpenInventory().getCursor().getType());
        assertTrue(steve.received.contains(PREFIX + "§aThe item was moved."));

        // Stopping the server saves the Warps file, so the check reads the slot back from disk.
        server.stop();
        String saved = new String(Files.readAllBytes(plugins.resolve("WarpSystem/Warps.yml")), StandardCharsets.UTF_8);
        // Expects Spawn's flow-style entry to begin with Slot 20.
        assertTrue(saved.contains("Spawn: {Slot: 20,"), saved);

        // The restart uses the same folder without seeding, so Spawn must still be read at slot 20
        // from the saved file.
        server = TestServer.start(plugins, null);
        steve = server.getPlayer("Steve");
        steve.setOp(true);
        server.dispatch(steve, "/setup");
        server.tick(1);
        assertEquals("§bSpawn", name(screen().getItem(20)));
    }

    @Test
    void putBackCancelsAndTwoObjectsSwap() {
        // Picking Mine up and clicking its own slot puts it back with a message.
        click(14, 14);
        assertEquals("§bMine", name(screen().getItem(14)));
        assertTrue(steve.received.contains(PREFIX + "The item is back at its slot."));

        // Spawn at 12 is dropped onto Cities at 10, so the two change places both on screen and in
        // their stored slots.
        click(12, 10);
        assertEquals("§bSpawn", name(screen().getItem(10)));
        assertEquals("§b§nCities", name(screen().getItem(12)));
        WarpManager wm = WarpSystem.getInstance().warpManager;
        assertEquals(10, wm.getWarp("Spawn").getSlot());
        assertEquals(12, wm.getCategory("Cities").getSlot());

        // A category picked up swaps back onto the warp in its old place
        click(12, 10);
        assertEquals("§bSpawn", name(screen().getItem(12)));
        assertEquals(12, wm.getWarp("Spawn").getSlot());
        assertEquals(10, wm.getCategory("Cities").getSlot());
    }

    @Test
    void nothingLeavesTheScreen() {
        // The help star, a fence and an empty barrier slot can none of them be picked up, so the
        // cursor stays null.
        click(0, 8, 20);
        assertEquals(Material.NETHER_STAR, screen().getItem(0).getType());
        assertEquals(Material.IRON_FENCE, screen().getItem(8).getType());
        assertEquals(Material.BARRIER, screen().getItem(20).getType());
        assertNull(steve.getOpenInventory().getCursor());

        // Spawn is still held when the screen closes. The cursor is then cleared, and Spawn is
        // back at 12 when the screen opens again.
        click(12);
        InventoryView view = steve.getOpenInventory();
        steve.closeInventory();
        assertEquals(Material.AIR, view.getCursor().getType());
        server.dispatch(steve, "/setup");
        server.tick(1);
        assertEquals("§bSpawn", name(screen().getItem(12)));
    }

    @Test
    void aCategoryScreenMovesItsWarpsAndItsDoorGoesBack() {
        // A right click on a category opens a screen of its own, whose title names that category.
        server.click(steve, 10, ClickType.RIGHT);
        server.tick(1);
        assertEquals("§cMove Items §7@Cities", screen().getTitle());
        assertEquals("§bMarket", name(screen().getItem(4)));
        assertEquals(Material.WOOD_DOOR, screen().getItem(36).getType());

        // Moving a warp inside the category screen changes its stored slot too, from 4 to 30.
        click(4, 30);
        assertEquals("§bMarket", name(screen().getItem(30)));
        assertEquals(30, WarpSystem.getInstance().warpManager.getWarp("Market").getSlot());

        // The door at slot 36 leads back to the main screen.
        click(36);
        assertEquals("§cMove Items", screen().getTitle());
    }
}
