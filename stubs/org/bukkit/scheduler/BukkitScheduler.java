// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A task runs once its delay has passed, at the earliest on the next tick; a repeating task then
 * runs every period ticks, and every tick for a period of 0 or less.
 */
public class BukkitScheduler
{
	private final List<Task> tasks=new ArrayList<Task>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin,Runnable runnable,long delay,long period)
	{
		return schedule(runnable,delay,Math.max(period,1));
	}
	public int scheduleSyncDelayedTask(JavaPlugin plugin,Runnable runnable,long delay)
	{
		return schedule(runnable,delay,0);
	}
	private int schedule(Runnable runnable,long delay,long period)
	{
		Task task=new Task();
		task.runnable=runnable;
		task.nextRun=currentTick+Math.max(delay,1);
		task.period=period;
		tasks.add(task);
		return ++lastId;
	}
	public void tick()
	{
		currentTick++;
		for(Task task:new ArrayList<Task>(tasks))
			if(task.nextRun<=currentTick)
			{
				task.runnable.run();
				if(task.period>0)
					task.nextRun+=task.period;
				else
					tasks.remove(task);
			}
	}

	private static class Task
	{
		private Runnable runnable;
		private long nextRun;
		private long period;
	}
}
