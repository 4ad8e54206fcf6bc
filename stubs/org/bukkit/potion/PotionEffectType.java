// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.potion;

public enum PotionEffectType
{
	SLOW
}
