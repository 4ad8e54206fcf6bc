// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EntityDamageByEntityEvent extends Event implements Cancellable
{
	private static final HandlerList handlers=new HandlerList();
	private final Entity damager;
	private final Entity entity;
	private boolean cancelled;

	/**
	 * Unlike Bukkit's event, this one carries no damage amount or cause.
	 */
	public EntityDamageByEntityEvent(Entity damager,Entity entity)
	{
		this.damager=damager;
		this.entity=entity;
	}
	public Entity getDamager()
	{
		return damager;
	}
	public Entity getEntity()
	{
		return entity;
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
