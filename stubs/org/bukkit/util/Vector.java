// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.util;

public class Vector implements Cloneable
{
	private double x;
	private double y;
	private double z;

	public Vector(double x,double y,double z)
	{
		this.x=x;
		this.y=y;
		this.z=z;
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
	public Vector add(Vector vector)
	{
		x+=vector.x;
		y+=vector.y;
		z+=vector.z;
		return this;
	}
	public Vector multiply(double factor)
	{
		x*=factor;
		y*=factor;
		z*=factor;
		return this;
	}
	public double length()
	{
		return Math.sqrt(x*x+y*y+z*z);
	}
	public Vector normalize()
	{
		return multiply(1/length());
	}
	@Override
	public Vector clone()
	{
		return new Vector(x,y,z);
	}
}
