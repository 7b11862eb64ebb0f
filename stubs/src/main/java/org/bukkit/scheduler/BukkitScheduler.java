// Stand-in for Spigot's BukkitScheduler: tasks run after a number of ticks.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	long now;
	final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.add(Map.entry(now + Math.max(1, delay), task));
	}

	public void tick() {
		now++;
		for (Map.Entry<Long, Runnable> t : new ArrayList<>(tasks)) {
			if (t.getKey() > now) continue;
			tasks.remove(t);
			t.getValue().run();
		}
	}
}
