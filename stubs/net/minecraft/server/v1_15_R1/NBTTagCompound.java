// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package net.minecraft.server.v1_15_R1;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound implements Cloneable
{
	private final Map<String,NBTTagString> map=new HashMap<String,NBTTagString>();

	public void set(String key,NBTTagString value)
	{
		map.put(key,value);
	}
	/**
	 * "" for a missing key.
	 */
	public String getString(String key)
	{
		return map.containsKey(key) ? map.get(key).asString() : "";
	}
	@Override
	public NBTTagCompound clone()
	{
		NBTTagCompound copy=new NBTTagCompound();
		copy.map.putAll(map);
		return copy;
	}
}
