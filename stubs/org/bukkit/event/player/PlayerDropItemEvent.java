// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerDropItemEvent extends PlayerEvent implements Cancellable
{
	private final Item drop;
	private boolean cancelled;

	public PlayerDropItemEvent(Player player,Item drop)
	{
		super(player);
		this.drop=drop;
	}
	public Item getItemDrop()
	{
		return drop;
	}
	public boolean isCancelled()
	{
		return cancelled;
	}
	public void setCancelled(boolean cancel)
	{
		cancelled=cancel;
	}
}
