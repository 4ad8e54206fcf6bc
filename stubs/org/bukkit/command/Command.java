// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.command;

public class Command
{
	private final String name;

	protected Command(String name)
	{
		this.name=name;
	}
	public String getName()
	{
		return name;
	}
}
