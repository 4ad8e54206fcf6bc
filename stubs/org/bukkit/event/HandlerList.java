// Stand-in for the Spigot server (stubs/), written from what NormeDex calls; not the real class.
package org.bukkit.event;

/**
 * Each event type names one; the stand-in's PluginManager keeps the handlers itself.
 */
public class HandlerList
{
}
