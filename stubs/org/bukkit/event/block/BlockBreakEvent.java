// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BlockBreakEvent extends Event implements Cancellable
{
	private static final HandlerList handlers=new HandlerList();
	private final Player player;
	private boolean cancelled;

	public BlockBreakEvent(Player player)
	{
		this.player=player;
	}
	public Player getPlayer()
	{
		return player;
	}
	public boolean isCancelled()
	{
		return cancelled;
	}
	public void setCancelled(boolean cancel)
	{
		cancelled=cancel;
	}
	@Override
	public HandlerList getHandlers()
	{
		return handlers;
	}
}
