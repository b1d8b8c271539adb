/*
 * Static helpers that play a fixed sound to one player, at his own location, with volume and pitch
 * 1, and that hand out the click sound.
 */
package de.QuaveNor.WarpSystem.Managers;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SoundManager {

	public static void playTeleport(Player p) {
		play(p, Sound.ENTITY_ENDERMEN_TELEPORT);
	}

	public static void playTeleportTick(Player p) {
		play(p, Sound.BLOCK_NOTE_PLING);
	}

	public static void playItemBreak(Player p) {
		play(p, Sound.ENTITY_ITEM_BREAK);
	}

	public static Sound getClickSound() {
		return Sound.UI_BUTTON_CLICK;
	}

	// Plays the sound to the player alone, where he stands
	private static void play(Player p, Sound sound) {
		p.playSound(p.getLocation(), sound, 1, 1);
	}
}
