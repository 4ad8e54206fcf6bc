// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;

public class Snowball extends Entity
{
	private Vector velocity=new Vector(0,0,0);
	private Player shooter;

	public void setShooter(Player shooter)
	{
		this.shooter=shooter;
	}
	public void setVelocity(Vector velocity)
	{
		this.velocity=velocity.clone();
	}
	public Vector getVelocity()
	{
		return velocity.clone();
	}
	/**
	 * What the server does when the thrown snowball strikes the target.
	 */
	public void hit(Entity target)
	{
		Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(this,target));
		remove();
	}
}
