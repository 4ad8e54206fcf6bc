package event;

import dranevex.Gun;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired before a gun shoots; cancelling it stops the shot, but the rate of fire still runs.
 */
public class ShootGunEvent extends Event implements Cancellable
{
	private boolean cancelled;
	private Player player;
	private Gun gun;
	
	public ShootGunEvent(Player player,Gun gun)
	{
		this.player=player;
		this.gun=gun;
		this.cancelled=false;
	}
	
	public boolean isCancelled()
	{
		return cancelled;
	}
	public void setCancelled(boolean cancel)
	{
		cancelled=cancel;
	}
	
	//Event stuff
	private static final HandlerList handlers=new HandlerList();
	/**
	 * Must give the same static list as getHandlerList, or listeners would miss the event.
	 */
	@Override
	public HandlerList getHandlers()
	{
		return handlers;
	}
	/**
	 * Bukkit finds an event's listeners through this static method, so every event class keeps its
	 * own list.
	 */
	public static HandlerList getHandlerList()
	{
		return handlers;
	}
	
	public Player getPlayer()
	{
		return player;
	}
	public Gun getGun()
	{
		return gun;
	}
}
