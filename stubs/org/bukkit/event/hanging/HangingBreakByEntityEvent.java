// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.event.hanging;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class HangingBreakByEntityEvent extends Event implements Cancellable
{
	private static final HandlerList handlers=new HandlerList();
	private final Entity hanging;
	private final Entity remover;
	private boolean cancelled;

	/**
	 * Unlike Bukkit's event, this one has no removal cause.
	 */
	public HangingBreakByEntityEvent(Entity hanging,Entity remover)
	{
		this.hanging=hanging;
		this.remover=remover;
	}
	public Entity getEntity()
	{
		return hanging;
	}
	public Entity getRemover()
	{
		return remover;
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
