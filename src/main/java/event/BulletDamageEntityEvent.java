/*
 * A cancellable Bukkit event, built from a bullet and the living entity it hit; the constructor
 * decides once whether the hit counts as a headshot.
 */
package event;

import dranevex.Bullet;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BulletDamageEntityEvent extends Event implements Cancellable
{
	private boolean cancelled;
	private boolean wasHeadshot;
	private Bullet bullet;
	private Entity entity;
	
	public BulletDamageEntityEvent(Bullet bullet,LivingEntity entity)
	{
		this.bullet=bullet;
		this.entity=entity;
		this.cancelled=false;
		
		// A headshot is a hit where the bullet's snowball is higher above the entity's feet than
		// its eye height, e.g. 1.7 above the feet against an eye height of 1.62.
		double heightAboveFeet=bullet.getSnowball().getLocation().getY()-entity.getLocation().getY();
		if(heightAboveFeet>entity.getEyeHeight())
			this.wasHeadshot=true;
		else
			this.wasHeadshot=false;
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
	@Override
	public HandlerList getHandlers()
	{
		return handlers;
	}
	public static HandlerList getHandlerList()
	{
		return handlers;
	}
	
	public Bullet getBullet()
	{
		return bullet;
	}
	public Entity getEntity()
	{
		return entity;
	}
	public boolean wasHeadshot()
	{
		return wasHeadshot;
	}
}
