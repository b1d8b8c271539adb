/*
 * Tests the teleport flow: a delay with a sound each second, an instant teleport, refusal of a
 * second pending teleport, warps without a usable world, and cancelling on movement. Each test
 * seeds two extra warps. Nether names a world the server does not have, and Nowhere has no World
 * key. The Teleport_Delay and Allow_Move options are set in the in-memory config before a
 * teleport. Sounds the player hears show up in his received list as hears lines.
 */
package de.QuaveNor.WarpSystem;

import static de.QuaveNor.WarpSystem.TestServer.PREFIX;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.QuaveNor.WarpSystem.Managers.TeleportManager;
import de.QuaveNor.WarpSystem.Warps.Events.WarpTeleportEvent;
import de.QuaveNor.WarpSystem.Warps.Utils.Warp;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TeleportTest {

    /**
     * This line marks an actual teleport in the player's received list.
     */
    static final String TELEPORTED = "hears ENTITY_ENDERMEN_TELEPORT";

    @TempDir
    Path plugins;
    StandInServer server;
    Player steve;
    Warp mine;

    @BeforeEach
    void start() throws Exception {
        // By Warp.getLocation, Nowhere gives a null location and Nether gives a location whose
        // world is null.
        server = TestServer.start(plugins, TestServer.WARPS
                + "  Nether: {Slot: 20, Item: CHEST, World: world_nether, X: 0.0, Y: 64.0, Z: 0.0, Yaw: 0.0, Pitch: 0.0}\n"
                + "  Nowhere: {Slot: 22, Item: CHEST}\n");
        steve = server.getPlayer("Steve");
        mine = WarpSystem.getInstance().warpManager.getWarp("Mine");
    }

    private void options(int delay, boolean allowMove) {
        // These are set in memory only, and the teleport reads them when it is called.
        WarpSystem.getInstance().getConfig().set("Options.Teleport_Delay", delay);
        WarpSystem.getInstance().getConfig().set("Options.Allow_Move", allowMove);
    }

    @Test
    void aDelayedTeleportTicksEachSecondThenTeleportsAndCallsTheEvent() {
        options(3, true);
        List<WarpTeleportEvent> events = new ArrayList<>();
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onTeleport(WarpTeleportEvent e) {
                events.add(e);
            }
        }, WarpSystem.getInstance());

        assertTrue(TeleportManager.teleport(steve, mine));
        // With a 3-second delay at 20 ticks a second, 59 ticks falls one short of the end. By then
        // two plings have played, one per full second, and no teleport or event has happened.
        server.tick(59);
        assertEquals(Arrays.asList(PREFIX + "You will be teleported to §bMine §7in §b3 §7seconds.",
                "hears BLOCK_NOTE_PLING", "hears BLOCK_NOTE_PLING"), steve.received);
        assertTrue(events.isEmpty());

        // The 60th tick completes the third second and teleports.
        server.tick(1);
        assertTrue(steve.received.contains(TELEPORTED));
        // The seeded Mine warp has X 100.
        assertEquals(100.0, steve.getLocation().getX());
        // The event fires once, after the teleport, carrying the same player and warp objects.
        assertEquals(1, events.size());
        assertSame(steve, events.get(0).getPlayer());
        assertSame(mine, events.get(0).getWarp());
    }

    @Test
    void noDelayTeleportsAtOnceAndAPendingTeleportRefusesAnother() {
        options(0, true);
        assertTrue(TeleportManager.teleport(steve, mine));
        assertEquals(PREFIX + "You were teleported to §bMine§7.", steve.received.get(0));
        assertEquals(100.0, steve.getLocation().getX());

        // A 5-second delay leaves the first teleport pending, so an immediate second call returns
        // false and sends the refusal.
        options(5, true);
        assertTrue(TeleportManager.teleport(steve, mine));
        assertFalse(TeleportManager.teleport(steve, mine));
        assertEquals(PREFIX + "§cYou are already being teleported.", steve.received.get(steve.received.size() - 1));
    }

    @Test
    void aWarpWithoutALoadedWorldIsLoggedAndRemoved() {
        List<LogRecord> logged = new ArrayList<>();
        WarpSystem.getInstance().getLogger().addHandler(new StreamHandler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record);
            }
        });
        // Both warps fail the same way: the call returns false, the warp is removed from the
        // manager, a severe record is logged and the player gets no message.
        for(String name : new String[] {"Nether", "Nowhere"}) {
            assertFalse(TeleportManager.teleport(steve, WarpSystem.getInstance().warpManager.getWarp(name)));
            assertNull(WarpSystem.getInstance().warpManager.getWarp(name));
        }
        assertEquals(2, logged.stream().filter(r -> r.getLevel() == Level.SEVERE).count());
        assertTrue(steve.received.isEmpty());
    }

    @Test
    void movingCancelsWhenMovingIsNotAllowedButTurningTheHeadDoesNot() {
        options(3, false);
        Location at = steve.getLocation();
        assertTrue(TeleportManager.teleport(steve, mine));
        assertEquals(PREFIX + "You will be teleported to §bMine §7in §b3 §7seconds. §cDo not move!", steve.received.get(0));
        // Moving only 0.03 blocks in X and Z already cancels, with a message and the item break
        // sound.
        Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(steve, at, new Location(at.getWorld(), 0.03, 64, 0.03, 0, 0)));
        assertTrue(steve.received.contains(PREFIX + "§cYou moved, the teleport was cancelled."));
        assertTrue(steve.received.contains("hears ENTITY_ITEM_BREAK"));
        // A full 3 seconds later no teleport has happened.
        server.tick(60);
        assertFalse(steve.received.contains(TELEPORTED));

        assertTrue(TeleportManager.teleport(steve, mine));
        // Same position with a new yaw and pitch is only a turn of the head, so the teleport goes
        // through.
        Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(steve, at, new Location(at.getWorld(), 0, 64, 0, 90, 45)));
        server.tick(60);
        assertTrue(steve.received.contains(TELEPORTED));
    }
}
