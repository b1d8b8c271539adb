// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit;

public enum Material {
	AIR, IRON_FENCE, BARRIER, NETHER_STAR, WOOD_DOOR, BOOK, COMPASS, CHEST, DIAMOND, GRASS
}
