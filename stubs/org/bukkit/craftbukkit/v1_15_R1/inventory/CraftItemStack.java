// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.craftbukkit.v1_15_R1.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack
{
	public static net.minecraft.server.v1_15_R1.ItemStack asNMSCopy(ItemStack original)
	{
		return new net.minecraft.server.v1_15_R1.ItemStack(original);
	}
	public static ItemStack asBukkitCopy(net.minecraft.server.v1_15_R1.ItemStack original)
	{
		return new ItemStack(original);
	}
}
