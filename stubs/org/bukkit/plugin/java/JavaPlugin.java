// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin
{
	private String name;

	/**
	 * The server gives the plug-in the name from its plugin.yml before enabling it.
	 */
	public final void init(String name)
	{
		this.name=name;
	}
	public String getName()
	{
		return name;
	}
	public Server getServer()
	{
		return Bukkit.getServer();
	}
	public PluginCommand getCommand(String name)
	{
		return getServer().getPluginCommand(name);
	}
	public void onEnable()
	{
	}
	public void onDisable()
	{
	}
	public boolean onCommand(CommandSender sender,Command command,String label,String[] args)
	{
		return false;
	}
}
