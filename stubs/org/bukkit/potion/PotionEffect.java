// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.potion;

public class PotionEffect
{
	private final PotionEffectType type;
	private final int amplifier;

	/**
	 * Duration, ambient and particles are dropped here.
	 */
	public PotionEffect(PotionEffectType type,int duration,int amplifier,boolean ambient,boolean particles)
	{
		this.type=type;
		this.amplifier=amplifier;
	}
	public PotionEffectType getType()
	{
		return type;
	}
	public int getAmplifier()
	{
		return amplifier;
	}
}
