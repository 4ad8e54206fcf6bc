// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private final Map<String,JavaPlugin> plugins=new HashMap<String,JavaPlugin>();
	private final List<Listener> listeners=new ArrayList<Listener>();
	private final List<Method> handlers=new ArrayList<Method>();

	public void enablePlugin(JavaPlugin plugin)
	{
		plugins.put(plugin.getName(),plugin);
		plugin.onEnable();
	}
	public JavaPlugin getPlugin(String name)
	{
		return plugins.get(name);
	}
	/**
	 * The plugin argument is ignored, and event priority and ignoreCancelled are not honored.
	 */
	public void registerEvents(Listener listener,JavaPlugin plugin)
	{
		for(Method method:listener.getClass().getMethods())
			if(method.isAnnotationPresent(EventHandler.class)&&method.getParameterCount()==1)
			{
				method.setAccessible(true);
				listeners.add(listener);
				handlers.add(method);
			}
	}
	/**
	 * Calls, in registration order, every handler whose parameter type accepts the event.
	 */
	public void callEvent(Event event)
	{
		for(int i=0;i<handlers.size();i++)
			if(handlers.get(i).getParameterTypes()[0].isInstance(event))
				try
				{
					handlers.get(i).invoke(listeners.get(i),event);
				}
				catch(ReflectiveOperationException e)
				{
					// Bukkit logs a failing handler and goes on to the rest, while this stub stops
					// and throws.
					throw new IllegalStateException("handler "+handlers.get(i)+" failed",e);
				}
	}
}
