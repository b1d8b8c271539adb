/*
 * Runs delayed warp teleports. teleport(Player, Warp) chooses the announcement text and passes it
 * to the three-argument teleport. That method checks the warp's location, records the player in
 * the shared teleports list, and then either teleports at once or schedules one tick task per
 * whole second plus a final task. The onMove handler adds players to the cancel list when movement
 * is not allowed, and the scheduled tasks read that list to stop the countdown. The static
 * collections are the only link between these calls; sync tasks and move events both run on the
 * server's main thread.
 */
package de.QuaveNor.WarpSystem.Managers;

import de.QuaveNor.WarpSystem.WarpSystem;
import de.QuaveNor.WarpSystem.Warps.Events.WarpTeleportEvent;
import de.QuaveNor.WarpSystem.Warps.Utils.Warp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class TeleportManager implements Listener {

	/**
	 * Players with a countdown in progress, used to refuse a second teleport until the first
	 * finishes or is cancelled.
	 */
	public static List<Player> teleports = new ArrayList<Player>();
	/**
	 * Players whose countdown has been cancelled by moving. Entries are removed by the next tick
	 * task or by the final task.
	 */
	public static List<Player> cancel = new ArrayList<Player>();
	/**
	 * Id of the final scheduled task, keyed by player name, so a tick task can cancel it. A new
	 * teleport for the same name overwrites the entry.
	 */
	public static HashMap<String, Integer> teleportID = new HashMap<String, Integer>();

	public static boolean teleport(Player p, Warp warp) {

		String message = LanguageManager.getString(LanguageManager.Message.prefix);

		// Only a delay of exactly 0 picks the instant text. A negative delay still teleports at
		// once below, but with the countdown text.
		if (WarpSystem.getInstance().getConfig().getInt("Options.Teleport_Delay", 5) == 0) {

			message = message + LanguageManager.getString(LanguageManager.Message.Instant_TeleportMessage);

		} else {

			if (WarpSystem.getInstance().getConfig().getBoolean("Options.Allow_Move", true)) {
				message = message + LanguageManager.getString(LanguageManager.Message.teleportMessage);
			} else {
				message = message + LanguageManager.getString(LanguageManager.Message.Teleport_Dont_Move);
			}

		}

		// %WarpName% is filled in here; %seconds% is filled in by the overload below.
		message = message.replace("%WarpName%", warp.getName());

		return teleport(p, warp, message);
	}


	/**
	 * Returns false when the warp is unusable or the player already has a countdown, and true once
	 * the teleport has happened or been scheduled.
	 */
	public static boolean teleport(final Player p, final Warp warp, String message) {

		// A warp without a location is removed from the warp manager, so it cannot be picked
		// again.
		if (warp.getLocation() == null) {

			WarpSystem.getInstance().getLogger().log(Level.SEVERE, "Failed to load the location of '" + warp.getName() + "'. Please setup the warp again!");
			WarpSystem.getInstance().warpManager.remove(warp);

			return false;

		}

		if (warp.getLocation().getWorld() == null) {

			WarpSystem.getInstance().getLogger().log(Level.SEVERE, "Failed to load the location of '" + warp.getName() + "'. Please setup the warp again!");
			WarpSystem.getInstance().warpManager.remove(warp);

			return false;
		}

		// A player already counting down is refused; the first countdown carries on.
		if (TeleportManager.teleports.contains(p)) {
			p.sendMessage(LanguageManager.getString(LanguageManager.Message.prefix)  + LanguageManager.getString(LanguageManager.Message.alreadyTeleported));
			return false;
		}
			
		TeleportManager.teleports.add(p);
		
		// Bukkit counts 20 ticks per second, so the delays below are 20 * i ticks.
		int sec = WarpSystem.getInstance().getConfig().getInt("Options.Teleport_Delay", 5);

		message = message.replace("%seconds%", sec + "");
		
		p.sendMessage(message);

		// Without a delay no task is scheduled, so teleport right away
		if (sec <= 0) {
			SoundManager.playTeleport(p);
			p.teleport(warp.getLocation());
			TeleportManager.teleports.remove(p);
			Bukkit.getPluginManager().callEvent(new WarpTeleportEvent(p, warp));
			return true;
		}

		// For sec = 3 this schedules tick tasks at 20 and 40 ticks and the final task at 60 ticks.
		// For sec = 1 only the final task exists, and it handles a cancel on its own.
		for (int i = 1; i <= sec; i++) {
			if (i >= sec) {

				int schedID = Bukkit.getScheduler().scheduleSyncDelayedTask(WarpSystem.getInstance(), new Runnable() {

					@Override
					public void run() {
						// The teleport goes ahead only if the player is still listed and was not
						// cancelled; otherwise both lists are cleared for that player.
						if (TeleportManager.teleports.contains(p) && !TeleportManager.cancel.contains(p)) {
							SoundManager.playTeleport(p);
							p.teleport(warp.getLocation());
							TeleportManager.teleports.remove(p);

							Bukkit.getPluginManager().callEvent(new WarpTeleportEvent(p, warp));

						} else {
							TeleportManager.cancel.remove(p);
							TeleportManager.teleports.remove(p);
						}
					}

				}, 20 * i);

				// This put runs before any tick task fires, because those tasks only run on later
				// ticks, so the lookup in the tick task finds the id.
				TeleportManager.teleportID.put(p.getName(), schedID);

				break;
			}

			Bukkit.getScheduler().scheduleSyncDelayedTask(WarpSystem.getInstance(), new Runnable() {

				@Override
				public void run() {
					if (TeleportManager.teleports.contains(p)) {
						// On cancel the tick task clears both lists and cancels the final task.
						// Later tick tasks still run but do nothing, because the player is no
						// longer listed.
						if (TeleportManager.cancel.contains(p)) {
							TeleportManager.cancel.remove(p);
							TeleportManager.teleports.remove(p);

							Bukkit.getScheduler().cancelTask(TeleportManager.teleportID.get(p.getName()));

							return;
						} else {
							SoundManager.playTeleportTick(p);
						}
					}
				}

			}, 20 * i);
		}
		
		return true;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (TeleportManager.teleports.contains(p) && !TeleportManager.cancel.contains(p)) {
			// When moving is allowed the handler does nothing, and the countdown ends only through
			// the final task.
			if (WarpSystem.getInstance().getConfig().getBoolean("Options.Allow_Move", true)) {

			} else {
				// Only X, Y and Z are compared, so turning the head without moving never cancels.
				double x = e.getFrom().getX() - e.getTo().getX();
				double y = e.getFrom().getY() - e.getTo().getY();
				double z = e.getFrom().getZ() - e.getTo().getZ();
				if (x < 0) {
					x = x * -1;
				}
				if (y < 0) {
					y = y * -1;
				}
				if (z < 0) {
					z = z * -1;
				}
				// The sum of absolute axis changes: moving 0.03 on X and 0.03 on Z gives 0.06,
				// which is over 0.05 and cancels.
				double result = x + y + z;
				if (result > 0.05) {
					// The cancel-list check above keeps this from adding the player, or sending
					// the message, more than once per countdown.
					TeleportManager.cancel.add(p);
					p.sendMessage(LanguageManager.getString(LanguageManager.Message.prefix)  + LanguageManager.getString(LanguageManager.Message.Teleport_Cancelled));
					SoundManager.playItemBreak(p);

				}

			}
		}
	}
}
