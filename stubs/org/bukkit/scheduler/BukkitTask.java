// Stand-in for the Bukkit server API, which no reachable registry serves.
package org.bukkit.scheduler;

/**
 * Bukkit's BukkitTask interface also has cancel(); this stub lacks it.
 */
public class BukkitTask {

	private final int taskId;
	final long dueTick;
	final Runnable task;

	BukkitTask(int taskId, long dueTick, Runnable task) {
		this.taskId = taskId;
		this.dueTick = dueTick;
		this.task = task;
	}

	public int getTaskId() {
		return taskId;
	}
}
