// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit;

import org.bukkit.util.Vector;

/**
 * A place in a world and the unit vector it looks along (south, +z, until set).
 */
public class Location implements Cloneable
{
	private World world;
	private double x;
	private double y;
	private double z;
	private Vector direction=new Vector(0,0,1);

	public Location(World world,double x,double y,double z)
	{
		this.world=world;
		this.x=x;
		this.y=y;
		this.z=z;
	}
	public World getWorld()
	{
		return world;
	}
	public double getX()
	{
		return x;
	}
	public double getY()
	{
		return y;
	}
	public double getZ()
	{
		return z;
	}
	public Vector getDirection()
	{
		return direction.clone();
	}
	public Location setDirection(Vector vector)
	{
		direction=vector.clone().normalize();
		return this;
	}
	public Location add(Vector vector)
	{
		x+=vector.getX();
		y+=vector.getY();
		z+=vector.getZ();
		return this;
	}
	public double distance(Location other)
	{
		// Bukkit throws for different worlds; this stub never checks.
		return new Vector(x-other.x,y-other.y,z-other.z).length();
	}
	@Override
	public Location clone()
	{
		return new Location(world,x,y,z).setDirection(direction);
	}
}
