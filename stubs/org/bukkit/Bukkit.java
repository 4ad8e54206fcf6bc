// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit
{
	private static Server server;

	/**
	 * This replaces any earlier server, unlike Bukkit, which throws once a server is already set.
	 */
	public static void setServer(Server newServer)
	{
		server=newServer;
	}
	public static Server getServer()
	{
		return server;
	}
	public static PluginManager getPluginManager()
	{
		return server.getPluginManager();
	}
	public static BukkitScheduler getScheduler()
	{
		return server.getScheduler();
	}
	public static Logger getLogger()
	{
		return Logger.getLogger("Minecraft");
	}
	public static Collection<? extends Player> getOnlinePlayers()
	{
		return server.getOnlinePlayers();
	}
	public static Player getPlayer(String name)
	{
		return server.getPlayer(name);
	}
}
