// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * One world, the online players, the plug-ins' commands and a console; tick() is one server tick.
 */
public class Server
{
	private final PluginManager pluginManager=new PluginManager();
	private final BukkitScheduler scheduler=new BukkitScheduler();
	private final World world=new World();
	private final List<Player> players=new ArrayList<Player>();
	private final Map<String,PluginCommand> commands=new HashMap<String,PluginCommand>();
	private final ConsoleCommandSender console=new ConsoleCommandSender();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}
	public World getWorld()
	{
		return world;
	}
	public ConsoleCommandSender getConsoleSender()
	{
		return console;
	}
	public List<Player> getOnlinePlayers()
	{
		return players;
	}
	public Player getPlayer(String name)
	{
		// Exact names only, though Bukkit's getPlayer also accepts the start of a name.
		for(Player player:players)
			if(player.getName().equalsIgnoreCase(name))
				return player;
		return null;
	}
	public PluginCommand getPluginCommand(String name)
	{
		return commands.get(name);
	}

	/**
	 * Reads plugin.yml from the classpath, creates its main class, gives it its name and commands,
	 * and enables it.
	 */
	public JavaPlugin loadPlugin() throws Exception
	{
		Map<String,Object> description;
		try(InputStream in=getClass().getClassLoader().getResourceAsStream("plugin.yml"))
		{
			description=new Yaml().load(in);
		}
		JavaPlugin plugin=(JavaPlugin)Class.forName((String)description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String)description.get("name"));
		for(Object name:((Map<?,?>)description.get("commands")).keySet())
			commands.put((String)name,new PluginCommand((String)name,plugin));
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	public Player addPlayer(String name)
	{
		Player player=new Player(name);
		player.teleport(new Location(world,0,64,0));
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}
	public void removePlayer(Player player)
	{
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player);
	}

	public boolean dispatchCommand(CommandSender sender,String commandLine)
	{
		String[] words=commandLine.split(" ");
		// An unknown command throws here; Bukkit's dispatchCommand returns false.
		PluginCommand command=commands.get(words[0]);
		return command.getPlugin().onCommand(sender,command,words[0],Arrays.copyOfRange(words,1,words.length));
	}
	/**
	 * A line ending in a space asks for the next argument, which is then empty.
	 */
	public List<String> tabComplete(CommandSender sender,String commandLine)
	{
		String[] words=commandLine.split(" ",-1);
		PluginCommand command=commands.get(words[0]);
		return command.getTabCompleter().onTabComplete(sender,command,words[0],Arrays.copyOfRange(words,1,words.length));
	}

	/**
	 * Due tasks run first, then every live snowball moves by its velocity.
	 */
	public void tick()
	{
		scheduler.tick();
		for(Entity entity:world.getEntities())
			if(entity instanceof Snowball&&!entity.isDead())
				entity.teleport(entity.getLocation().add(((Snowball)entity).getVelocity()));
	}
}
