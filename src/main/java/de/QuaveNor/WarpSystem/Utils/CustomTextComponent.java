/*
 * Builds one chat TextComponent from plain text, with an optional click action (run a command or
 * open a URL) and an optional hover tooltip; a null argument leaves that action unset.
 */
package de.QuaveNor.WarpSystem.Utils;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

public class CustomTextComponent {

    public static TextComponent getCustomTextComponent(String text, String cmd, String hover, String link) {

        TextComponent tc = new TextComponent();
        tc.setText(text);

        if (cmd != null) {
            tc.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, cmd));
        }
        if (hover != null) {
            tc.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                    new ComponentBuilder(hover).create()));
        }
        // A component has only one click event, so when both cmd and link are given this later
        // call wins: the text opens the link and does not run the command.
        if (link != null) {
            tc.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, link));
        }
        return tc;
    }
}
