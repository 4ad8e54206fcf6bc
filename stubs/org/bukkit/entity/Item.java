// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * A dropped item.
 */
public class Item extends Entity
{
	private final ItemStack itemStack;

	public Item(ItemStack itemStack)
	{
		this.itemStack=itemStack;
	}
	public ItemStack getItemStack()
	{
		return itemStack;
	}
}
