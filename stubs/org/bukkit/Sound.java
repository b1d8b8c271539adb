// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit;

public enum Sound {
	ENTITY_ENDERMEN_TELEPORT, BLOCK_NOTE_PLING, ENTITY_ITEM_BREAK, UI_BUTTON_CLICK
}
