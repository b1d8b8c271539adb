/*
 * Tests startup and the setup and edit commands through the test server. Each test starts a fresh
 * server in its own temporary plugins folder. The second test seeds the Warps file with
 * TestServer.WARPS and checks what the console, a player without rights and an operator each get.
 */
package de.QuaveNor.WarpSystem;

import static de.QuaveNor.WarpSystem.TestServer.PREFIX;
import static de.QuaveNor.WarpSystem.TestServer.name;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {

    @Test
    void startCopiesTheDefaultFiles(@TempDir Path plugins) throws Exception {
        TestServer.start(plugins, null);
        // Each shipped file must exist as a regular file in the plugin's folder after start. The
        // file name serves as the failure message.
        for(String file : new String[] {"config.yml", "Language.yml", "Warps.yml"}) {
            assertTrue(Files.isRegularFile(plugins.resolve("WarpSystem").resolve(file)), file);
        }
    }

    @Test
    void setupAndEditOpenTheSetupScreenForPermittedPlayersOnly(@TempDir Path plugins) throws Exception {
        StandInServer server = TestServer.start(plugins, TestServer.WARPS);
        List<String> console = new ArrayList<>();
        server.dispatch(console::add, "/setup");
        server.dispatch(console::add, "/edit");
        // Both commands are refused to the console, and each refusal is followed by a line holding
        // the command itself: four lines in this order.
        assertEquals(Arrays.asList(WarpSystem.onlyForPlayers, "/setup", WarpSystem.onlyForPlayers, "/edit"), console);

        Player alex = server.getPlayer("Alex");
        server.dispatch(alex, "/setup");
        assertEquals(Arrays.asList(PREFIX + "§cYou do not have permission to do that.", "/setup"), alex.received);
        // A refused player gets a message but no screen.
        assertNull(alex.getOpenInventory());

        Player steve = server.getPlayer("Steve");
        steve.setOp(true);
        for(String command : new String[] {"/setup", "/edit"}) {
            server.dispatch(steve, command);
            // The screen is built and opened on the server's thread, at the next tick
            assertNull(steve.getOpenInventory());
            // One tick lets the scheduled work run and open the screen.
            server.tick(1);
            Inventory inv = steve.getOpenInventory().getTopInventory();
            assertEquals("§cMove Items", inv.getTitle());
            assertEquals("§bHelp", name(inv.getItem(0)));
            // The help item in slot 0 carries two lore lines.
            assertEquals(2, inv.getItem(0).getItemMeta().getLore().size());
            // Slots 8, 36 and 44 are the three corners of the 45-slot screen besides slot 0.
            for(int slot : new int[] {8, 36, 44}) {
                assertEquals(Material.IRON_FENCE, inv.getItem(slot).getType());
            }
            assertEquals("§b§nCities", name(inv.getItem(10)));
            assertEquals("§bSpawn", name(inv.getItem(12)));
            assertEquals("§bMine", name(inv.getItem(14)));
            assertEquals("§b§nFarms", name(inv.getItem(16)));
            // Market belongs to Cities: every other slot holds a barrier
            long barriers = Arrays.stream(inv.getContents()).filter(i -> i.getType() == Material.BARRIER).count();
            // 45 slots minus the eight filled ones (help, three fences, four objects) leaves 37
            // barriers. The filter calls getType on every slot, so every slot must hold an item.
            assertEquals(45 - 8, barriers);
        }
    }
}
