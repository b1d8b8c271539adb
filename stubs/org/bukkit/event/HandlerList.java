// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.event;

/** Each event type keeps one; the stand-in's PluginManager finds the handlers by their parameter instead. */
public class HandlerList {
}
