// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package net.minecraft.server.v1_15_R1;

/**
 * The server's copy of a stack; here it keeps the same fields as the API's stack.
 */
public class ItemStack extends org.bukkit.inventory.ItemStack
{
	public ItemStack(org.bukkit.inventory.ItemStack stack)
	{
		super(stack);
	}
	public boolean hasTag()
	{
		return tag!=null;
	}
	public NBTTagCompound getTag()
	{
		return tag;
	}
	public void setTag(NBTTagCompound tag)
	{
		this.tag=tag;
	}
}
