// Stand-in, not the real Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Unlike Bukkit, this has no task id or owner getters.
 */
public class BukkitTask {
	final Plugin owner;
	final Runnable task;
	final long period;
	long nextRun;
	private boolean cancelled;

	BukkitTask(Plugin owner, Runnable task, long nextRun, long period) {
		this.owner = owner;
		this.task = task;
		this.nextRun = nextRun;
		this.period = period;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void cancel() {
		cancelled = true;
	}
}
