// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/** Runs the delayed tasks as the stand-in server's ticks pass, 20 a second, in the order they were scheduled. */
public class BukkitScheduler {

	private final Map<Integer, BukkitTask> tasks = new LinkedHashMap<Integer, BukkitTask>();
	private long currentTick;
	private int nextId = 1;

	/**
	 * Plugin is ignored here, unlike Bukkit, which rejects a disabled plugin.
	 */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(nextId, new BukkitTask(nextId, currentTick + delay, task));
		return nextId++;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	/** Runs the task on the server's thread at the next tick. */
	public BukkitTask runTask(Plugin plugin, Runnable task) {
		return tasks.get(scheduleSyncDelayedTask(plugin, task, 0));
	}

	/** One server tick: runs every task that is due, unless an earlier one cancelled it. */
	public void tick() {
		currentTick++;
		for (BukkitTask task : new ArrayList<BukkitTask>(tasks.values())) {
			if (task.dueTick <= currentTick && tasks.remove(task.getTaskId()) != null) {
				task.task.run();
			}
		}
	}
}
