/*
 * A Bukkit event, not cancellable, for an entity killed by a player's gun. It carries the gun, the
 * shooter, the victim and a headshot flag, and listeners may attach a death message.
 */
package event;

import dranevex.Gun;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class GunKillEntityEvent extends Event
{
	private Gun gun;
	private Player shooter;
	private LivingEntity killed;
	/**
	 * Stays null until a listener calls setDeathMessage.
	 */
	private String deathMessage;
	private boolean wasHeadshot;
	
	public GunKillEntityEvent(Gun gun,Player shooter,LivingEntity killed,boolean wasHeadshot)
	{
		this.gun=gun;
		this.shooter=shooter;
		this.killed=killed;
		this.wasHeadshot=wasHeadshot;
	}
	
	public void setDeathMessage(String msg)
	{
		deathMessage=msg;
	}
	
	//Event stuff
	private static final HandlerList handlers=new HandlerList();
	/**
	 * Bukkit finds listeners through the static getHandlerList, so both accessors return this one
	 * shared list.
	 */
	@Override
	public HandlerList getHandlers()
	{
		return handlers;
	}
	public static HandlerList getHandlerList()
	{
		return handlers;
	}
	
	public Gun getGun()
	{
		return gun;
	}
	public Player getShooter()
	{
		return shooter;
	}
	public LivingEntity getEntity()
	{
		return killed;
	}
	public String getDeathMessage()
	{
		return deathMessage;
	}
	public boolean wasHeadshot()
	{
		return wasHeadshot;
	}
}
