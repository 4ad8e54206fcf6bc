// Plays the server's part on the stand-in server (stubs/): NormeDex is loaded from its plugin.yml
// with the guns in example/plugins/NormeDex, a player shoots a rifle and a bullet hits a target.
import dranevex.Bullet;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Example
{
	public static void main(String[] args) throws Exception
	{
		// The plug-in's gun folder, plugins/NormeDex, is looked for under this directory, so this
		// points it at the example guns.
		System.setProperty("user.dir",new File("example").getAbsolutePath());
		Server server=new Server();
		// Set before loading, so the plug-in's static Bukkit calls reach this server.
		Bukkit.setServer(server);
		server.loadPlugin();
		Player steve=server.addPlayer("Steve");
		server.dispatchCommand(server.getConsoleSender(),"pew list");
		server.dispatchCommand(server.getConsoleSender(),"givegun Hunting@Rifle Steve");
		LivingEntity target=server.getWorld().spawn(new Location(server.getWorld(),0,64.5,10),LivingEntity.class);

		server.getPluginManager().callEvent(new PlayerInteractEvent(steve,Action.RIGHT_CLICK_AIR));
		// The round comes from a scheduled task and its first bullet exists only from the second
		// tick, so get(0) below needs these ticks.
		for(int tick=0;tick<3;tick++)
			server.tick();
		// Hits the target directly rather than waiting for the snowball to fly the 10 blocks to
		// it.
		Bullet.getActiveBullets().get(0).getSnowball().hit(target);

		for(String message:server.getConsoleSender().getMessages())
			System.out.println("console: "+message);
		System.out.println("gun item: "+steve.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
		System.out.println("target health: "+target.getHealth()+" of 20");
	}
}
