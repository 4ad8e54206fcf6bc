package main;

import dranevex.Bullet;

import java.nio.file.Files;
import java.nio.file.Path;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A fresh stand-in server working in a new folder whose plugins/NormeDex holds one gun file per text
 * given; with none, there is no such folder yet.
 */
class Stage
{
	static Server prepare(String... gunFiles) throws Exception
	{
		Path dir=Files.createTempDirectory("normedex");
		Files.createDirectory(dir.resolve("plugins"));
		for(int i=0;i<gunFiles.length;i++)
			Files.write(Files.createDirectories(dir.resolve("plugins/NormeDex")).resolve("gun"+i),gunFiles[i].getBytes());
		// The plug-in's folder is found under user.dir, so each test gets its own.
		System.setProperty("user.dir",dir.toString());
		// Active bullets are static and outlive a server; clearing them lets tests index bullets
		// from 0.
		Bullet.getActiveBullets().clear();
		NormeDex.useAmmo=true;
		Server server=new Server();
		Bukkit.setServer(server);
		return server;
	}
	static Server start(String... gunFiles) throws Exception
	{
		Server server=prepare(gunFiles);
		server.loadPlugin();
		return server;
	}
	static void click(Player player,Action action)
	{
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player,action));
	}
	static void ticks(int count)
	{
		for(int i=0;i<count;i++)
			Bukkit.getServer().tick();
	}
	static String heldName(Player player)
	{
		// Colour codes are stripped so tests can match plain text such as "Rifle : 4/5".
		return ChatColor.stripColor(player.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
	}
}
