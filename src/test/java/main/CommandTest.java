package main;

import static main.Stage.*;
import static org.junit.jupiter.api.Assertions.*;

import bookkeeping.UserProfile;

import dranevex.Gun;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/**
 * Start, gun files, /givegun, /pew and tab completion, through the plug-in as the server loads it.
 */
class CommandTest
{
	@Test
	void startReadsGunsProfilesOnlinePlayersTicksAndJoinsListenerAndCompleters() throws Exception
	{
		// Steve joins before the plug-in loads, so no plug-in listener sees that join. His profile
		// must come from start-up going over the players already online, while Alex gets his from
		// the join listener.
		Server server=prepare("name Rifle\n","name Pistol\n");
		Player steve=server.addPlayer("Steve");
		server.loadPlugin();
		assertEquals(2,Gun.gunList().size());
		assertNotNull(UserProfile.getUser(steve));
		// One tick lets a task scheduled at start run; it sets Steve's experience bar to 1, full.
		ticks(1);
		assertEquals(1,steve.getExp());
		assertNotNull(UserProfile.getUser(server.addPlayer("Alex")));
		// The files hold Rifle then Pistol, so the completions come back sorted.
		assertEquals(Arrays.asList("Pistol","Rifle"),server.tabComplete(steve,"givegun "));
		assertEquals(Arrays.asList("list"),server.tabComplete(steve,"pew l"));
	}

	@Test
	void gunFileSkipsCommentsReadsAtSignsKeepsDefaultsAndIgnoresUnknownKeys() throws Exception
	{
		// The '@' reads as a space, so the gun is found as "Long Gun". The bare rof line keeps the
		// default of 5, and the unknown colour key changes nothing, leaving the ammo type at
		// SLIME_BALL.
		start("# a comment\nname Long@Gun\ndamage 9\ncolour red\nrof\n");
		Gun gun=Gun.getGun("Long Gun");
		assertEquals(9,gun.getDamage());
		assertEquals(5,gun.getROF());
		assertEquals("SLIME_BALL",gun.getAmmoType());
	}

	@Test
	void missingGunFolderIsCreatedAndGivesNoGuns() throws Exception
	{
		// Given no texts, Stage leaves no NormeDex folder, so the folder found afterwards was made
		// by start-up.
		start();
		assertTrue(Files.isDirectory(Paths.get(System.getProperty("user.dir"),"plugins","NormeDex")));
		assertTrue(Gun.gunList().isEmpty());
	}

	@Test
	void givegunGivesTheTaggedNamedItemOrSaysWhatIsWrong() throws Exception
	{
		Server server=start("name Big@Gun\nmaterial GOLDEN_HOE\n");
		Player steve=server.addPlayer("Steve");
		CommandSender console=server.getConsoleSender();
		// The gun name is matched ignoring case, with '@' standing for the space.
		server.dispatchCommand(console,"givegun big@gun Steve");
		ItemStack item=steve.getInventory().getItemInMainHand();
		assertEquals(Material.GOLDEN_HOE,item.getType());
		assertTrue(Gun.isGun(item));
		assertEquals(""+ChatColor.YELLOW+ChatColor.BOLD+"Big Gun",item.getItemMeta().getDisplayName());
		// @p names the sending player; slot 0 already holds a gun, so this one lands in slot 1.
		server.dispatchCommand(steve,"givegun Big@Gun @p");
		assertTrue(Gun.isGun(steve.getInventory().getContents()[1]));
		server.dispatchCommand(console,"givegun Nope Steve");
		// From the console @p finds no player, which gives the second message; leaving the player
		// out entirely gives the usage line.
		server.dispatchCommand(console,"givegun Big@Gun @p");
		server.dispatchCommand(console,"givegun Big@Gun");
		assertEquals(Arrays.asList("No such gun","No such player","Usage: /givegun [gun] [player]"),console.getMessages());
		// Neither give that went to Steve sent him any message.
		assertTrue(steve.getMessages().isEmpty());
	}

	@Test
	void pewListShowsEveryGunThenTheCount() throws Exception
	{
		Server server=start("name Rifle\n","name Pistol\n");
		server.dispatchCommand(server.getConsoleSender(),"pew list");
		List<String> messages=server.getConsoleSender().getMessages();
		// Two names, then the count last; the order of the names is not checked.
		assertEquals(3,messages.size());
		assertTrue(messages.containsAll(Arrays.asList("Rifle","Pistol")));
		assertEquals("Showing 2 guns",messages.get(2));
	}

	@Test
	void pewReloadReadsNewGunFilesAndRebuildsProfiles() throws Exception
	{
		Server server=start("name Rifle\n");
		Player steve=server.addPlayer("Steve");
		UserProfile before=UserProfile.getUser(steve);
		Path folder=Paths.get(System.getProperty("user.dir"),"plugins","NormeDex");
		// A third file beside gun0; magazine_size 7 lets the held name prove the new file's values
		// were read.
		Files.write(folder.resolve("new"),"name Pistol\nmagazine_size 7\n".getBytes());
		server.dispatchCommand(server.getConsoleSender(),"pew reload");
		// The count reply is the second console message; 2 counts the old file and the new one.
		assertEquals("Reloaded 2 guns",server.getConsoleSender().getMessages().get(1));
		// Reload builds a new profile object for Steve instead of keeping the old one.
		assertNotSame(before,UserProfile.getUser(steve));
		server.dispatchCommand(steve,"givegun Pistol @p");
		// One tick puts the clip into the held item's name, 7 of 7 from the new file.
		ticks(1);
		assertEquals("Pistol : 7/7",heldName(steve));
	}

	@Test
	void pewMaterialNameTellsThePlayerWhatTheyHold() throws Exception
	{
		Server server=start("name Rifle\n");
		Player steve=server.addPlayer("Steve");
		server.dispatchCommand(steve,"givegun Rifle @p");
		// The Rifle file names no material, so the item is the default DIAMOND_AXE, and the reply
		// goes to Steve alone.
		server.dispatchCommand(steve,"pew materialName");
		assertEquals(Arrays.asList("DIAMOND_AXE"),steve.getMessages());
	}

	@Test
	void pewToggleAmmoUsageFlipsItBothWays() throws Exception
	{
		// useAmmo starts true, as Stage sets it. The sub-command matches in any case, and each
		// toggle flips the flag and reports its new value.
		Server server=start();
		server.dispatchCommand(server.getConsoleSender(),"pew toggleAmmoUsage");
		assertFalse(NormeDex.useAmmo);
		server.dispatchCommand(server.getConsoleSender(),"pew toggleammousage");
		assertEquals(Arrays.asList("Ammo usage set to false","Ammo usage set to true"),server.getConsoleSender().getMessages());
	}

	@Test
	void pewWithoutOrWithAnUnknownArgumentIsUnrecognized() throws Exception
	{
		Server server=start();
		// With no arguments, dispatchCommand passes an empty array, which gets the same reply as
		// an unknown word.
		server.dispatchCommand(server.getConsoleSender(),"pew");
		server.dispatchCommand(server.getConsoleSender(),"pew fire");
		assertEquals(Arrays.asList("unrecognized argument","unrecognized argument"),server.getConsoleSender().getMessages());
	}

	@Test
	void tabCompletionFiltersByPrefixInAnyCaseAndSortsIgnoringCase() throws Exception
	{
		Server server=start("name Big@Gun\n","name big@axe\n","name Pistol\n");
		server.addPlayer("Steve");
		server.addPlayer("Sam");
		server.addPlayer("Alex");
		CommandSender console=server.getConsoleSender();
		// The prefix BI matches both big names ignoring case. Case-blind sorting puts axe before
		// Gun, and names keep the '@' written in their files.
		assertEquals(Arrays.asList("big@axe","Big@Gun"),server.tabComplete(console,"givegun BI"));
		// The second word completes online player names; Alex fails the prefix s.
		assertEquals(Arrays.asList("Sam","Steve"),server.tabComplete(console,"givegun Pistol s"));
		// All four sub-commands come back, sorted ignoring case.
		assertEquals(Arrays.asList("list","materialName","reload","toggleAmmoUsage"),server.tabComplete(console,"pew "));
		assertEquals(Arrays.asList("toggleAmmoUsage"),server.tabComplete(console,"pew TO"));
		// The trailing space asks for an empty third word, and pew offers nothing past its first
		// argument.
		assertTrue(server.tabComplete(console,"pew list ").isEmpty());
	}
}
