/*
 * Bukkit plugin entry point that loads gun definitions from files and builds a user profile for
 * each online player, both on enable and again on /pew reload. A repeating sync task then drives
 * the game loop, each run advancing bullets and ticking every profile. Commands give guns to
 * players, list the loaded guns, report the held item's material name, or flip the static ammo
 * flag.
 */
package main;

import bookkeeping.UserProfile;

import fileutils.FileUtil;

import dranevex.Bullet;
import dranevex.Gun;

import listeners.EventListener;
import listeners.TabListener;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class NormeDex extends JavaPlugin {

	/**
	 * Static and shared, so one toggle applies to every player at once.
	 */
	public static boolean useAmmo = true;

	public void onEnable() {
		initGuns();
		initPlayers();
		// Within each run, bullets are ticked before the profiles are.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() { public void run() {
			Bullet.tickBullets();
			for (UserProfile up : UserProfile.getUsers()) {
				up.tick();
			}

		}}, 0, 0);
		getServer().getPluginManager().registerEvents(new EventListener(), this);
		getCommand("givegun").setTabCompleter(new TabListener());
		getCommand("pew").setTabCompleter(new TabListener());
	}
	public void onDisable() {}

	public boolean onCommand (CommandSender sender, Command command, String label, String[] args) {
		// When the argument count is wrong, this branch falls through to the pew check, which
		// fails, so the method ends at the final return false.
		if (command.getName().equalsIgnoreCase("givegun")) {
			if (args.length == 2) {
				// '@' stands in for spaces in gun names
				String gunName = args[0].replace('@', ' ');
				Gun g = Gun.getGun(gunName);
				if (g == null) {
					sender.sendMessage("No such gun");
					return false;
				}
				Player p = Bukkit.getPlayer(args[1]);
				// The literal "@p" resolves to the sender only when the sender is a player, so
				// console use keeps the getPlayer result.
				if (args[1].equals("@p") && sender instanceof Player) p = (Player)sender;
				if (p != null) {
					p.getInventory().addItem(g.getGunItem());
					// This is the only path that returns true; returning false makes Bukkit send
					// the command's configured usage text.
					return true;
				}
				else {
					sender.sendMessage("No such player");
					return false;
				}
				
			}
			else {
				sender.sendMessage("Usage: /givegun [gun] [player]");
			}
		}

		if (command.getName().equalsIgnoreCase("pew")) {

			if (args.length == 0) {
				sender.sendMessage("unrecognized argument");
				return false;
			}

			if (args[0].equalsIgnoreCase("reload")) {
				sender.sendMessage("Reloading NormeDex...");
				initGuns();
				initPlayers();
				sender.sendMessage("Reloaded " + Gun.gunList().size() + " guns");
			}
			else if (args[0].equalsIgnoreCase("list")) {
				for (Gun gun : Gun.gunList()) {
					sender.sendMessage(gun.getName());
				}
				sender.sendMessage("Showing " + Gun.gunList().size() + " guns");
				return false;
			}
			else if (args[0].equalsIgnoreCase("materialname")) {
				if (sender instanceof Player) sender.sendMessage(((Player)sender).getInventory().getItemInMainHand().getType().name());
			}
			else if (args[0].equalsIgnoreCase("toggleammousage")) {
				if (useAmmo) {
					useAmmo = false;
				}
				else {
					useAmmo = true;
				}
				sender.sendMessage("Ammo usage set to " + useAmmo);
			}
			else {
				sender.sendMessage("unrecognized argument");
			}
		}
		
		return false;
	}
	
	private static void initPlayers() {
		// The list is cleared before rebuilding, so a reload does not leave two profiles for one
		// player.
		UserProfile.getUsers().clear();
		for (Player p : Bukkit.getOnlinePlayers()) {
			UserProfile.getUsers().add(new UserProfile(p));
		}
	}
	
	private static void initGuns() {
		// Files are read first, and guns are built from them only after the old guns are cleared.
		FileUtil.readFiles();
		// The gun list is emptied before createGuns, so a reload replaces guns rather than
		// adding duplicates.
		Gun.clearGuns();
		Gun.gunList().clear();
		Bukkit.getLogger().info(Gun.gunList().size() + " GUNS EXIST");
		FileUtil.createGuns();
	}
	
}
