// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.inventory.meta;

public class ItemMeta
{
	private String displayName;

	public String getDisplayName()
	{
		return displayName;
	}
	public void setDisplayName(String name)
	{
		displayName=name;
	}
}
