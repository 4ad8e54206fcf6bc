// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity
{
	private static int lastId;
	private final int entityId=++lastId;
	private Location location;
	private boolean dead;

	public int getEntityId()
	{
		return entityId;
	}
	public Location getLocation()
	{
		return location.clone();
	}
	public World getWorld()
	{
		return location.getWorld();
	}
	/**
	 * Moves the entity and sets where it looks.
	 */
	public void teleport(Location to)
	{
		location=to.clone();
	}
	public boolean isDead()
	{
		return dead;
	}
	public void remove()
	{
		dead=true;
	}
}
