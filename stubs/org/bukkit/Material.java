// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit;

/**
 * The few 1.15 materials that NormeDex, its example and its tests use.
 */
public enum Material
{
	AIR,DIAMOND_AXE,GOLDEN_HOE,SLIME_BALL;

	public static Material getMaterial(String name)
	{
		try
		{
			return valueOf(name);
		}
		catch(IllegalArgumentException e)
		{
			return null;
		}
	}
}
