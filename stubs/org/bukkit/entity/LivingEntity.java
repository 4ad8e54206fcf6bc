// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.entity;

/**
 * Health starts at 20 and does not fall below 0; a hit sets the no-damage ticks to their maximum.
 */
public class LivingEntity extends Entity
{
	private double health=20;
	private int maximumNoDamageTicks=20;
	private int noDamageTicks;

	public void damage(double amount,Entity source)
	{
		health=Math.max(0,health-amount);
		noDamageTicks=maximumNoDamageTicks;
	}
	public double getHealth()
	{
		return health;
	}
	public double getEyeHeight()
	{
		// Fixed here; Spigot varies eye height by entity and pose.
		return 1.62;
	}
	public void setNoDamageTicks(int ticks)
	{
		noDamageTicks=ticks;
	}
	public int getNoDamageTicks()
	{
		return noDamageTicks;
	}
}
