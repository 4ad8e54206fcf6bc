/*
 * Supplies tab completions: for givegun, gun names as the first argument and online player names
 * as the second; for pew, four fixed subcommands as the first. Candidates are then filtered by
 * case-insensitive prefix against the argument being typed and sorted ignoring case, and any other
 * command or position gets an empty list.
 */
package listeners;

import dranevex.Gun;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.craftbukkit.libs.jline.internal.Nullable;
import org.bukkit.entity.Player;

public class TabListener implements TabCompleter {

	@Nullable
    @Override
    public List<String> onTabComplete(@Nonnull CommandSender sender, @Nonnull Command cmd, @Nonnull String alias, @Nonnull String[] args) {
    	List<String> fillOptions = new ArrayList<String>();
        if (cmd.getName().equalsIgnoreCase("givegun")) {
            if (args.length == 1) {
                for (Gun gun : Gun.gunList()) {
                    // Spaces become '@' so a multi-word gun name completes as one argument.
                    fillOptions.add(gun.getName().replace(' ', '@'));
                }
            }
            
            if (args.length == 2) {
            	
                for (Player p : Bukkit.getOnlinePlayers()) {
                    fillOptions.add(p.getName());
                }
            }
   
        }
        if (cmd.getName().equalsIgnoreCase("pew"))
        {
        	if (args.length == 1)
        	{
	        	fillOptions.add("list");
	        	fillOptions.add("reload");
	        	fillOptions.add("materialName");
	        	fillOptions.add("toggleAmmoUsage");
        	}
        	
        }
        
        // keeps only the options that start with what has been typed so far
        Iterator<String> iter = fillOptions.iterator();
        while(iter.hasNext()) 
        {
        	String nextString = iter.next();
        	char [] next = nextString.toLowerCase().toCharArray();
            // Typing "Re" keeps "reload" but drops "list" at i = 0, and an empty argument keeps
            // every option.
            char [] currentArg = args[args.length - 1].toLowerCase().toCharArray();
            for (int i = 0; i < currentArg.length; ++i)
            {
                // The length check also drops options shorter than the typed text.
                if (i >= next.length || currentArg[i] != next[i])
                {
                iter.remove();
                break;
                }
            }
        
        }
           // Sorting runs after filtering, so only the surviving options are ordered.
           Collections.sort(fillOptions, new Comparator<String>() {
        	    public int compare(String s1, String s2) {
        	        return s1.compareToIgnoreCase(s2);
        	    }
        	});
        return fillOptions;
    }
}
