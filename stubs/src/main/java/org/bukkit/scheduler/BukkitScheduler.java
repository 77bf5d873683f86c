// Stand-in, not the real Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

// Time moves only when the stand-in server lets ticks pass; a delay below one tick is one tick.
public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<>();
	private long currentTick;

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return runTaskTimer(plugin, task, delay, -1);
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		BukkitTask scheduled = new BukkitTask(plugin, task, currentTick + Math.max(1, delay), period);
		tasks.add(scheduled);
		return scheduled;
	}

	public void cancelTasks(Plugin plugin) {
		// Unlike Bukkit, the removed tasks are not marked cancelled, so any left in a tick's
		// copied list still run.
		tasks.removeIf(task -> task.owner == plugin);
	}

	public void tick() {
		currentTick++;
		for (BukkitTask task : new ArrayList<>(tasks)) {
			if (!task.isCancelled() && task.nextRun <= currentTick) {
				task.nextRun = currentTick + Math.max(1, task.period);
				try {
					task.task.run();
				} catch (RuntimeException e) {
					Bukkit.getLogger().warning("Task of " + task.owner.getName() + " generated an exception");
					Bukkit.getServer().flush();
					e.printStackTrace(Bukkit.getServer().getOut());
				}
				if (task.period <= 0) {
					task.cancel();
				}
			}
		}
		tasks.removeIf(BukkitTask::isCancelled);
	}
}
