// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.event.block;

public enum Action
{
	/**
	 * Spigot's PHYSICAL action is absent here.
	 */
	LEFT_CLICK_BLOCK,RIGHT_CLICK_BLOCK,LEFT_CLICK_AIR,RIGHT_CLICK_AIR
}
