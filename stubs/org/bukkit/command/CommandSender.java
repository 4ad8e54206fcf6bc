// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.command;

import java.util.List;

/**
 * Every sender keeps the messages it was sent, in order.
 */
public interface CommandSender
{
	void sendMessage(String message);

	List<String> getMessages();
}
