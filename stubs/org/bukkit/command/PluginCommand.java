// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command
{
	private final JavaPlugin owner;
	private TabCompleter completer;

	public PluginCommand(String name,JavaPlugin owner)
	{
		super(name);
		this.owner=owner;
	}
	public JavaPlugin getPlugin()
	{
		return owner;
	}
	public void setTabCompleter(TabCompleter completer)
	{
		this.completer=completer;
	}
	public TabCompleter getTabCompleter()
	{
		return completer;
	}
}
