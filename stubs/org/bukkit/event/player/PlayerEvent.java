// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * The player events; each kind is told apart by its class, so they share one handler list here.
 */
public abstract class PlayerEvent extends Event
{
	private static final HandlerList handlers=new HandlerList();
	private final Player player;

	protected PlayerEvent(Player player)
	{
		this.player=player;
	}
	public Player getPlayer()
	{
		return player;
	}
	@Override
	public HandlerList getHandlers()
	{
		return handlers;
	}
}
