/*
 * Tests three helpers without starting the test server. The inventory helper is checked for
 * counting, fullness and searching, the text component factory for how it sets click and hover
 * events, and the timer for the elapsed seconds it reports.
 */
package de.QuaveNor.WarpSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.QuaveNor.WarpSystem.Utils.CustomTextComponent;
import de.QuaveNor.WarpSystem.Utils.InventoryBuilder;
import de.QuaveNor.WarpSystem.Utils.Timer;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.junit.jupiter.api.Test;

class HelpersTest {

    @Test
    void inventoryBuilderCountsFindsAndSearchesEverySlot() {
        Inventory inv = InventoryBuilder.createInventory(45, "Test");
        assertEquals(45, inv.getSize());
        assertEquals("Test", inv.getTitle());
        ItemStack book = new ItemStack(Material.BOOK);
        ItemStack redBook = new ItemStack(Material.BOOK, 1, (short) 1);
        inv.setItem(3, book);
        // An AIR stack in slot 5 must not count as an item.
        inv.setItem(5, new ItemStack(Material.AIR));
        inv.setItem(6, redBook);
        inv.setItem(40, new ItemStack(Material.COMPASS, 64, (short) 0));
        // Book, red book and the compass stack make 3 stacks but 66 items. The expected 3 shows
        // that the count is per non-air stack.
        assertEquals(3, InventoryBuilder.getItemAmount(inv));
        assertFalse(InventoryBuilder.isFull(inv));
        // An equal but separate stack is found at 40, so the search compares stacks by value, not
        // by identity.
        assertEquals(40, InventoryBuilder.getSlotOf(inv, new ItemStack(Material.COMPASS, 64, (short) 0)));
        // Both books share the material, so only data value 1 picks the red book. assertSame
        // demands the very stack that was placed.
        assertSame(redBook, InventoryBuilder.getItemStack(inv, Material.BOOK, new MaterialData(Material.BOOK, (byte) 1)));
        // With no chest anywhere, the search gives null.
        assertNull(InventoryBuilder.getItemStack(inv, Material.CHEST, new MaterialData(Material.CHEST, (byte) 0)));

        Inventory small = InventoryBuilder.createInventory(9, "Small");
        // An item that is absent gives slot -1.
        assertEquals(-1, InventoryBuilder.getSlotOf(small, book));
        for(int slot = 0; slot < 9; slot++) {
            small.setItem(slot, book);
        }
        // isFull turns true once all 9 slots hold an item.
        assertTrue(InventoryBuilder.isFull(small));
    }

    @Test
    void customTextComponentLetsTheLinkReplaceTheCommand() {
        // With only text given, neither a click nor a hover event is set.
        TextComponent plain = CustomTextComponent.getCustomTextComponent("Spawn", null, null, null);
        assertEquals("Spawn", plain.getText());
        assertNull(plain.getClickEvent());
        assertNull(plain.getHoverEvent());

        TextComponent command = CustomTextComponent.getCustomTextComponent("Spawn", "/warp Spawn", "Click", null);
        assertEquals(ClickEvent.Action.RUN_COMMAND, command.getClickEvent().getAction());
        assertEquals("/warp Spawn", command.getClickEvent().getValue());
        assertEquals(HoverEvent.Action.SHOW_TEXT, command.getHoverEvent().getAction());

        // When both a command and a link are given, the link decides the click action and its
        // value.
        TextComponent link = CustomTextComponent.getCustomTextComponent("Spawn", "/warp Spawn", null, "https://example.org");
        assertEquals(ClickEvent.Action.OPEN_URL, link.getClickEvent().getAction());
        assertEquals("https://example.org", link.getClickEvent().getValue());
    }

    @Test
    void timerGivesTheElapsedSeconds() throws InterruptedException {
        Timer timer = new Timer();
        timer.start();
        Thread.sleep(50);
        timer.stop();
        // The lower bound is the 50 ms slept, in seconds. A result in milliseconds would be at
        // least 50 and fail the upper bound of 10.
        assertTrue(timer.getLastStoppedTime() >= 0.05 && timer.getLastStoppedTime() < 10, "" + timer.getLastStoppedTime());
    }
}
