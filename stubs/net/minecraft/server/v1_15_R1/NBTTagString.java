// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package net.minecraft.server.v1_15_R1;

public class NBTTagString
{
	private final String value;

	private NBTTagString(String value)
	{
		this.value=value;
	}
	public static NBTTagString a(String value)
	{
		return new NBTTagString(value);
	}
	public String asString()
	{
		return value;
	}
}
