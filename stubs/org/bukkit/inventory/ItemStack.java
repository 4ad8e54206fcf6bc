// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.inventory;

import net.minecraft.server.v1_15_R1.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A type, an amount, a display name and the NBT compound that CraftItemStack reads and writes.
 */
public class ItemStack
{
	private Material type;
	private int amount;
	private String displayName;
	protected NBTTagCompound tag;

	public ItemStack(Material type,int amount)
	{
		this.type=type;
		this.amount=amount;
	}
	public ItemStack(ItemStack stack)
	{
		this(stack.type,stack.amount);
		displayName=stack.displayName;
		tag=stack.tag==null ? null : stack.tag.clone();
	}
	public Material getType()
	{
		return type;
	}
	public int getAmount()
	{
		return amount;
	}
	public void setAmount(int amount)
	{
		this.amount=amount;
	}
	public boolean hasItemMeta()
	{
		return displayName!=null||tag!=null;
	}
	public ItemMeta getItemMeta()
	{
		if(type==Material.AIR)
			return null;
		ItemMeta meta=new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}
	public boolean setItemMeta(ItemMeta meta)
	{
		// A null meta throws here; Spigot clears the meta instead.
		displayName=meta.getDisplayName();
		return true;
	}
}
