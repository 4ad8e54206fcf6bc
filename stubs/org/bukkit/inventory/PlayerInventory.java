// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * 36 slots, of which 0 to 8 can be held; a stack whose amount fell to 0 leaves its slot empty.
 */
public class PlayerInventory
{
	private final ItemStack[] slots=new ItemStack[36];
	private int heldSlot;

	public ItemStack getItemInMainHand()
	{
		ItemStack hand=getContents()[heldSlot];
		return hand==null ? new ItemStack(Material.AIR,0) : hand;
	}
	public void setHeldItemSlot(int slot)
	{
		heldSlot=slot;
	}
	public ItemStack[] getContents()
	{
		ItemStack[] contents=new ItemStack[slots.length];
		for(int i=0;i<slots.length;i++)
			if(slots[i]!=null&&slots[i].getAmount()>0)
				contents[i]=slots[i];
		return contents;
	}
	public ItemStack[] getStorageContents()
	{
		return getContents();
	}
	public boolean contains(Material material)
	{
		for(ItemStack stack:getContents())
			if(stack!=null&&stack.getType()==material)
				return true;
		return false;
	}
	/**
	 * Never merges into existing stacks; a full inventory silently drops the item.
	 */
	public void addItem(ItemStack... items)
	{
		for(ItemStack item:items)
		{
			ItemStack[] contents=getContents();
			for(int i=0;i<slots.length;i++)
				if(contents[i]==null)
				{
					slots[i]=item;
					break;
				}
		}
	}
}
