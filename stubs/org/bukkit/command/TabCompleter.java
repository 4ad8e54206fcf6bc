// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter
{
	List<String> onTabComplete(CommandSender sender,Command command,String alias,String[] args);
}
