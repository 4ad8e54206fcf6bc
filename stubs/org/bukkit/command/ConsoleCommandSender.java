// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender
{
	private final List<String> messages=new ArrayList<String>();

	public void sendMessage(String message)
	{
		messages.add(message);
	}
	public List<String> getMessages()
	{
		return messages;
	}
}
