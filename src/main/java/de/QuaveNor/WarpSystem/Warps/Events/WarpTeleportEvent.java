/*
 * Bukkit event that carries the player and the warp he was sent to, together with the static
 * handler list that Bukkit's event system requires of every event class. It does not implement
 * Cancellable, so listeners can only react to it.
 */
package de.QuaveNor.WarpSystem.Warps.Events;

import de.QuaveNor.WarpSystem.Warps.Utils.Warp;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called after a player was teleported to a warp.
 */
public class WarpTeleportEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private final Player player;
    private final Warp warp;

    public WarpTeleportEvent(Player player, Warp warp) {
        this.player = player;
        this.warp = warp;
    }

    public Player getPlayer() {
        return player;
    }

    public Warp getWarp() {
        return warp;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
