package main;

import static main.Stage.*;
import static org.junit.jupiter.api.Assertions.*;

import bookkeeping.UserProfile;

import dranevex.Bullet;
import dranevex.Gun;

import event.BulletDamageEntityEvent;
import event.GunKillEntityEvent;
import event.ShootGunEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

/**
 * Shooting, zoom, reload, hits, protection, join, quit and death, with clicks, drops and ticks as
 * the server gives them.
 */
class GunPlayTest
{
	private Server server;
	private Player steve;
	/** What another plug-in heard; it cancels what it hears while cancel is set. */
	private final List<Event> heard=new ArrayList<Event>();
	/**
	 * hear reads this at each event, so setting it mid-test affects only events fired afterwards.
	 */
	private boolean cancel;

	private void play(String... gunFiles) throws Exception
	{
		server=start(gunFiles);
		steve=server.addPlayer("Steve");
		// addItem fills slots from 0, so each gun's slot matches its index in gunList, which the
		// zoom test relies on.
		for(Gun gun:Gun.gunList())
			steve.getInventory().addItem(gun.getGunItem());
		server.getPluginManager().registerEvents(new Listener()
		{
			@EventHandler
			public void onShoot(ShootGunEvent event)
			{
				hear(event);
			}
			@EventHandler
			public void onBullet(BulletDamageEntityEvent event)
			{
				hear(event);
			}
			@EventHandler
			public void onKill(GunKillEntityEvent event)
			{
				heard.add(event);
			}
		},null);
	}
	private void hear(Cancellable event)
	{
		heard.add((Event)event);
		// Sets the flag on every heard event, clearing it whenever cancel is false.
		event.setCancelled(cancel);
	}
	private long snowballs()
	{
		return server.getWorld().getEntities().stream().filter(entity->entity instanceof Snowball).count();
	}
	/** One click, and the ticks for its round and the cooldown (at the default rof) to pass. */
	private void shoot()
	{
		click(steve,Action.RIGHT_CLICK_AIR);
		ticks(6);
	}
	private PlayerDropItemEvent drop()
	{
		// Builds the drop event for the item in hand, as the drop key would.
		PlayerDropItemEvent event=new PlayerDropItemEvent(steve,new Item(steve.getInventory().getItemInMainHand()));
		server.getPluginManager().callEvent(event);
		return event;
	}
	/**
	 * Fires any event and returns it, so a test can check isCancelled or read its fields.
	 */
	private <T extends Event> T call(T event)
	{
		server.getPluginManager().callEvent(event);
		return event;
	}

	@Test
	void rightClickFiresPelletsFromTheEyeAlongTheLookAtVelocityForFourTicks() throws Exception
	{
		// rof 1 gives a round every tick and accuracy 1 gives no spread; each round has two
		// pellets.
		play("name Rifle\nrof 1\npellet_count 2\nvelocity 2\naccuracy 1\nmagazine_size 5\n");
		steve.teleport(steve.getLocation().setDirection(new Vector(1,0,0)));
		click(steve,Action.RIGHT_CLICK_AIR);
		ticks(2);
		// After two ticks, the first round's two pellets are live; each has moved once, 2 from the
		// eye at velocity 2.
		assertEquals(2,Bullet.getActiveBullets().size());
		for(Bullet bullet:Bullet.getActiveBullets())
		{
			assertEquals(0,bullet.getSnowball().getVelocity().add(new Vector(-2,0,0)).length(),1e-9);
			assertEquals(2,bullet.getSnowball().getLocation().distance(steve.getEyeLocation()),1e-9);
		}
		ticks(1);
		assertEquals("Rifle : 4/5",heldName(steve));
		// In all, the click fired four rounds: four shoot events, two pellets each for eight
		// snowballs, and a clip of 5-4=1.
		ticks(20);
		assertEquals(4,heard.size());
		assertEquals(8,snowballs());
		assertEquals("Rifle : 1/5",heldName(steve));
		// Putting the gun away while it still fires stops the firing.
		click(steve,Action.RIGHT_CLICK_AIR);
		steve.getInventory().setHeldItemSlot(1);
		ticks(6);
		// No further shoot event: the switch came before any tick, so this click fired nothing.
		assertEquals(4,heard.size());
	}

	@Test
	void burstRoundsFollowTheirDelayAndAccuracyComesFromTheZoom() throws Exception
	{
		// Three rounds a burst; accuracy 0 spreads shots unless zoomed, where zoomed_accuracy 1
		// gives none.
		play("name Burst\nburst_size 3\nburst_delay 2\naccuracy 0\nzoomed_accuracy 1\n");
		click(steve,Action.RIGHT_CLICK_AIR);
		long[] rounds=new long[5];
		for(int tick=0;tick<5;tick++)
		{
			ticks(1);
			rounds[tick]=snowballs();
		}
		// Snowball counts after each of ticks 1 to 5: none yet, then rounds at ticks 2, 3 and 5.
		assertArrayEquals(new long[]{0,1,2,2,3},rounds);
		// Steve looks along +z by default, so any x in the velocity is spread.
		assertNotEquals(0,Bullet.getActiveBullets().get(0).getSnowball().getVelocity().getX());
		click(steve,Action.LEFT_CLICK_AIR);
		click(steve,Action.RIGHT_CLICK_AIR);
		ticks(2);
		// Bullet 3 is the first fired after zooming in; zoomed accuracy 1 gives it no sideways
		// part.
		assertEquals(0,Bullet.getActiveBullets().get(3).getSnowball().getVelocity().getX());
	}

	@Test
	void cancelledShotsStillWaitOutTheRateOfFireOnTheExperienceBar() throws Exception
	{
		play("name Rifle\nrof 3\n");
		cancel=true;
		click(steve,Action.RIGHT_CLICK_AIR);
		ticks(2);
		// Although every shot is cancelled, the bar falls from full to 1-2/3 two ticks after the
		// click at rof 3.
		assertEquals(1-2f/3,steve.getExp());
		ticks(8);
		// Two attempts were heard in ten ticks, yet no snowball spawned and the default 25-round
		// clip is untouched.
		assertEquals(2,heard.size());
		assertEquals(0,snowballs());
		assertEquals("Rifle : 25/25",heldName(steve));
	}

	@Test
	void ammoGunTakesOneItemARoundUnlessToggledOffAndStopsWithout() throws Exception
	{
		play("name Rifle\nconsumes_ammo true\n");
		ItemStack slime=new ItemStack(Material.SLIME_BALL,2);
		steve.getInventory().addItem(slime);
		// With ammo usage off, the shot below takes a round from the clip but no slime ball.
		server.dispatchCommand(server.getConsoleSender(),"pew toggleAmmoUsage");
		shoot();
		assertEquals(2,slime.getAmount());
		assertEquals("Rifle : 24/25",heldName(steve));
		server.dispatchCommand(server.getConsoleSender(),"pew toggleAmmoUsage");
		ticks(1);
		// With usage back on, the name adds the ammo held, here 2.
		assertEquals("Rifle : 24/25 | 2",heldName(steve));
		shoot();
		shoot();
		shoot();
		// Three clicks, but only two slime balls: two more rounds make three snowballs in all, the
		// clip ends at 25-3=22, and the name reports no ammo.
		assertEquals(3,snowballs());
		assertEquals(0,slime.getAmount());
		assertEquals("Rifle : 22/25 | Out of Ammo!",heldName(steve));
	}

	@Test
	void emptyClipStartsAReload() throws Exception
	{
		play("name Rifle\nrof 1\nmagazine_size 2\n");
		click(steve,Action.RIGHT_CLICK_AIR);
		ticks(6);
		// The click's rounds empty the two-round clip, so a reload starts; the name then shows its
		// time left in seconds in place of the clip.
		assertEquals(2,snowballs());
		assertEquals("Rifle : 1.1",heldName(steve));
	}

	@Test
	void leftClickTogglesSlownessWhichZoomLevelZeroAndReloadsDrop() throws Exception
	{
		play("name Scope\nzoom_level 3\n","name Hip\nzoom_level 0\n");
		steve.getInventory().setHeldItemSlot(Gun.gunList().indexOf(Gun.getGun("Scope")));
		click(steve,Action.LEFT_CLICK_AIR);
		ticks(1);
		// Zoom level 3 gives slowness amplifier 2.
		assertEquals(2,steve.getPotionEffect(PotionEffectType.SLOW).getAmplifier());
		click(steve,Action.LEFT_CLICK_BLOCK);
		// A left click on a block also toggles, and the effect goes at once, without a tick.
		assertFalse(steve.hasPotionEffect(PotionEffectType.SLOW));
		steve.getInventory().setHeldItemSlot(Gun.gunList().indexOf(Gun.getGun("Hip")));
		click(steve,Action.LEFT_CLICK_AIR);
		ticks(1);
		assertFalse(steve.hasPotionEffect(PotionEffectType.SLOW));
		steve.getInventory().setHeldItemSlot(Gun.gunList().indexOf(Gun.getGun("Scope")));
		click(steve,Action.LEFT_CLICK_AIR);
		click(steve,Action.RIGHT_CLICK_BLOCK);
		ticks(2);
		// Firing while zoomed keeps the slowness.
		assertTrue(steve.hasPotionEffect(PotionEffectType.SLOW));
		drop();
		ticks(1);
		// The drop key starts a reload, which ends the zoom.
		assertFalse(steve.hasPotionEffect(PotionEffectType.SLOW));
	}

	@Test
	void dropKeyReloadsTheHeldGunWhichRestartsWhenPutAway() throws Exception
	{
		play("name Rifle\nreload_time 47\nmagazine_size 3\n");
		ticks(1);
		// The drop key is cancelled even with a full clip, and the clip stays 3/3 with no reload.
		assertTrue(drop().isCancelled());
		ticks(1);
		assertEquals("Rifle : 3/3",heldName(steve));
		shoot();
		assertTrue(drop().isCancelled());
		ticks(1);
		// Of the 47 reload ticks, one has run, leaving 46; 46/20 shows as 2.3 seconds.
		assertEquals("Rifle : 2.3",heldName(steve));
		steve.getInventory().setHeldItemSlot(1);
		ticks(10);
		steve.getInventory().setHeldItemSlot(0);
		// After 10 ticks away, the reload starts over: 46 ticks in it shows 0.0, and only the 47th
		// refills to 3/3.
		ticks(46);
		assertEquals("Rifle : 0.0",heldName(steve));
		ticks(1);
		assertEquals("Rifle : 3/3",heldName(steve));
	}

	@Test
	void bulletHitsDealDamageOrHeadshotsAndKillsUnlessCancelledOrNotLiving() throws Exception
	{
		// Five pellets with no spread; each hit below uses its own bullet.
		play("name Rifle\ndamage 10\nheadshot_multiplier 2\npellet_count 5\naccuracy 1\n");
		World world=steve.getWorld();
		LivingEntity body=world.spawn(new Location(world,0,64.5,0),LivingEntity.class);
		// The targets differ only in height. The one at 63.9 takes the headshot, 10x2=20, emptying
		// its 20 health; the body target keeps 20-10=10.
		LivingEntity head=world.spawn(new Location(world,0,63.9,0),LivingEntity.class);
		ArmorStand stand=world.spawn(new Location(world,0,64,0),ArmorStand.class);
		ItemFrame frame=world.spawn(new Location(world,0,64,0),ItemFrame.class);
		click(steve,Action.RIGHT_CLICK_AIR);
		ticks(2);
		List<Bullet> bullets=Bullet.getActiveBullets();
		// A gun bullet's own damage event is cancelled; the plug-in applies its 10 damage itself
		// and sets no-damage ticks to 0.
		assertTrue(call(new EntityDamageByEntityEvent(bullets.get(0).getSnowball(),body)).isCancelled());
		assertEquals(10,body.getHealth());
		assertEquals(0,body.getNoDamageTicks());
		bullets.get(1).getSnowball().hit(head);
		assertEquals(0,head.getHealth());
		// Heard so far: the shoot event, the body and head damage events, then the kill.
		GunKillEntityEvent kill=(GunKillEntityEvent)heard.get(3);
		assertSame(steve,kill.getShooter());
		assertSame(Gun.getGun("Rifle"),kill.getGun());
		assertSame(head,kill.getEntity());
		cancel=true;
		bullets.get(2).getSnowball().hit(body);
		assertEquals(10,body.getHealth());
		// A cancelled bullet-damage event leaves health at 10 but is still heard, making five.
		assertEquals(5,heard.size());
		bullets.get(3).getSnowball().hit(stand);
		bullets.get(4).getSnowball().hit(frame);
		Snowball plain=world.spawn(steve.getEyeLocation(),Snowball.class);
		assertFalse(call(new EntityDamageByEntityEvent(plain,body)).isCancelled());
		// Hits on the armour stand and the item frame, and a snowball fired by no gun, raise no
		// event. The count stays five, the stand keeps its 20 health, and the plain snowball's
		// damage goes through.
		assertEquals(5,heard.size());
		assertEquals(20,stand.getHealth());
	}

	@Test
	void breakingABlockIsCancelledOnlyWithAGunInHand() throws Exception
	{
		play("name Rifle\n");
		// Slot 0 holds the rifle; slot 1 holds nothing.
		assertTrue(call(new BlockBreakEvent(steve)).isCancelled());
		steve.getInventory().setHeldItemSlot(1);
		assertFalse(call(new BlockBreakEvent(steve)).isCancelled());
	}

	@Test
	void snowballDoesNotBreakAnItemFrame() throws Exception
	{
		play();
		World world=steve.getWorld();
		ItemFrame frame=world.spawn(steve.getLocation(),ItemFrame.class);
		// Any snowball is stopped, not only a bullet, while a player's break goes through.
		assertTrue(call(new HangingBreakByEntityEvent(frame,world.spawn(steve.getLocation(),Snowball.class))).isCancelled());
		assertFalse(call(new HangingBreakByEntityEvent(frame,steve)).isCancelled());
	}

	@Test
	void joinGivesAProfileAndQuitTakesItAway() throws Exception
	{
		play();
		assertNotNull(UserProfile.getUser(steve));
		// removePlayer calls the quit event before dropping Steve from the online list.
		server.removePlayer(steve);
		assertNull(UserProfile.getUser(steve));
	}

	@Test
	void deathRefillsClipsAndEndsShootingAndZoom() throws Exception
	{
		play("name Rifle\nrof 1\ndamage 20\naccuracy 1\n");
		click(steve,Action.LEFT_CLICK_AIR);
		click(steve,Action.RIGHT_CLICK_AIR);
		ticks(2);
		// Zoomed in and firing, Steve is hit by his own first pellet; 20 damage kills him.
		Bullet.getActiveBullets().get(0).getSnowball().hit(steve);
		ticks(5);
		// Death stops the firing after two rounds and refills the clip to 25/25.
		assertEquals(2,snowballs());
		assertEquals("Rifle : 25/25",heldName(steve));
		click(steve,Action.LEFT_CLICK_AIR);
		ticks(1);
		// Slowness comes back on this click, so death had cleared the zoom rather than leaving it
		// on.
		assertTrue(steve.hasPotionEffect(PotionEffectType.SLOW));
	}
}
