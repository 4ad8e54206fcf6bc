// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player extends LivingEntity implements CommandSender
{
	private final String name;
	/**
	 * A fresh random UUID per object, unlike Bukkit, where a player keeps the same UUID for the
	 * account.
	 */
	private final UUID uniqueId=UUID.randomUUID();
	private final PlayerInventory inventory=new PlayerInventory();
	private final Map<PotionEffectType,PotionEffect> effects=new HashMap<PotionEffectType,PotionEffect>();
	private final List<String> messages=new ArrayList<String>();
	private float exp;

	public Player(String name)
	{
		this.name=name;
	}
	/**
	 * A player whose health reaches 0 dies.
	 */
	@Override
	public void damage(double amount,Entity source)
	{
		boolean alive=getHealth()>0;
		super.damage(amount,source);
		if(alive&&getHealth()==0)
			Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this));
	}
	public String getName()
	{
		return name;
	}
	public UUID getUniqueId()
	{
		return uniqueId;
	}
	public PlayerInventory getInventory()
	{
		return inventory;
	}
	public Location getEyeLocation()
	{
		return getLocation().add(new Vector(0,getEyeHeight(),0));
	}
	public void setExp(float exp)
	{
		this.exp=exp;
	}
	public float getExp()
	{
		return exp;
	}
	public boolean addPotionEffect(PotionEffect effect)
	{
		effects.put(effect.getType(),effect);
		return true;
	}
	public boolean hasPotionEffect(PotionEffectType type)
	{
		return effects.containsKey(type);
	}
	public void removePotionEffect(PotionEffectType type)
	{
		effects.remove(type);
	}
	public PotionEffect getPotionEffect(PotionEffectType type)
	{
		return effects.get(type);
	}
	public void sendMessage(String message)
	{
		// Messages are only stored for getMessages, which Bukkit's Player does not have.
		messages.add(message);
	}
	public List<String> getMessages()
	{
		return messages;
	}
}
