// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World
{
	private final List<Entity> entities=new ArrayList<Entity>();

	/**
	 * Makes a snowball, a plain living entity, an armour stand or an item frame at the location.
	 */
	public <T extends Entity> T spawn(Location location,Class<T> type)
	{
		T entity;
		try
		{
			entity=type.getDeclaredConstructor().newInstance();
		}
		catch(ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("cannot spawn "+type,e);
		}
		entity.teleport(location);
		entities.add(entity);
		return entity;
	}
	public List<Entity> getEntities()
	{
		// Removed entities stay listed here, unlike Bukkit.
		return entities;
	}
}
