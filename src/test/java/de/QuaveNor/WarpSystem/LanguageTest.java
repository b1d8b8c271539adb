/*
 * Checks that texts come from the Language section that the Default_Language key names, and that
 * the & codes in a text become § codes. After startup, every text the plugin shows must exist in
 * the shipped English section. The test then changes the loaded configuration in memory to switch
 * languages. A text missing from the new section gives null.
 */
package de.QuaveNor.WarpSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.QuaveNor.WarpSystem.Managers.LanguageManager;
import de.QuaveNor.WarpSystem.Managers.LanguageManager.Message;

import java.nio.file.Path;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LanguageTest {

    @Test
    void textsComeFromTheSectionThatDefaultLanguageNames(@TempDir Path plugins) throws Exception {
        TestServer.start(plugins, null);
        assertEquals("English", LanguageManager.getString(Message.currentLanguage));
        assertEquals(TestServer.PREFIX, LanguageManager.getString(Message.prefix));
        // Every text that the plug-in shows is in the shipped file
        for(Message message : new Message[] {Message.noPerm, Message.teleportMessage, Message.Instant_TeleportMessage,
                Message.Teleport_Dont_Move, Message.Teleport_Cancelled, Message.alreadyTeleported, Message.Warp_UnUsed,
                Message.NetherStar_Help, Message.Item_Moving_Help_Left, Message.Item_Moving_Help_Right, Message.Item_GoBack,
                Message.Item_Moving_Cancel, Message.Item_Moving_Finish}) {
            assertNotNull(LanguageManager.getString(message), message.name());
        }

        // Changes to the loaded configuration take effect without saving, so texts are read from
        // it on each call.
        FileConfiguration config = WarpSystem.getInstance().fileManager.getFile("Language").getConfig();
        config.set("Deutsch.Prefix", "&6[Warps] &e");
        config.set("Default_Language", "Deutsch");
        assertEquals("Deutsch", LanguageManager.getString(Message.currentLanguage));
        assertEquals("§6[Warps] §e", LanguageManager.getString(Message.prefix));
        // The new section has no noPerm text, and nothing falls back to English.
        assertNull(LanguageManager.getString(Message.noPerm));
    }
}
