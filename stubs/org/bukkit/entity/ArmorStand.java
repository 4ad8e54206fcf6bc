// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.entity;

public class ArmorStand extends LivingEntity
{
}
