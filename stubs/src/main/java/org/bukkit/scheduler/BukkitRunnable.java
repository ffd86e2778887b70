// Stand-in for the Bukkit API: a task that the Server's tick runs.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	
	public long delay, period;
	public boolean cancelled;
	
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.delay = delay;
		this.period = period;
		plugin.getServer().tasks.add(this);
	}
	
	public void cancel() {
		cancelled = true;
	}
}
