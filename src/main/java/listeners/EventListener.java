package listeners;

import bookkeeping.UserProfile;

import event.BulletDamageEntityEvent;
import event.GunKillEntityEvent;

import dranevex.Bullet;
import dranevex.Gun;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EventListener implements Listener 
{	
	//mouse clicks both right and left (shooting, zooming in)
	@EventHandler
	public void onClick(PlayerInteractEvent event) 
	{
		// No null check here, so a player without a UserProfile would cause an exception on any
		// click.
		UserProfile user = UserProfile.getUser(event.getPlayer());
		Gun currentGun = user.getCurrentGun();
		
		if (currentGun == null)		return;     
		
		if (event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
			user.click();
		
		if (event.getAction().equals(Action.LEFT_CLICK_AIR) || event.getAction().equals(Action.LEFT_CLICK_BLOCK) )
			user.toggleZoom();
		
	}
	
	//dealing damage to entities based on the damage stats of the bullet's gun
	@EventHandler
	public void onSnowballHitEntity(EntityDamageByEntityEvent event) 
	{
		// check if we're hitting with a Snowball (if "Gun" = Snowball)
	    if (!(event.getDamager() instanceof Snowball)) return;
	    
	    // get the snowball itself
	    Snowball snowball = (Snowball)event.getDamager();
	    
	    // check if the snowball is a Bullet instance
	    Bullet bullet = Bullet.getBullet(snowball);
	    if (bullet == null) return;
	    
	    //prevents the default snowball hit and its knockback
	    event.setCancelled(true);
	    
	    //ignores hits on item frames, armor stands and anything that is not a LivingEntity
	    if (event.getEntity() instanceof ItemFrame) return;
	    if (event.getEntity() instanceof ArmorStand) return;
	    if (!(event.getEntity() instanceof LivingEntity))	return;
	    
	    BulletDamageEntityEvent damageEvent = new BulletDamageEntityEvent(bullet, (LivingEntity)event.getEntity());
	    Bukkit.getPluginManager().callEvent(damageEvent);
	    
	    //the actual damage from hitting with a bullet
	    if (!damageEvent.isCancelled())
	    {
	    	LivingEntity entity = (LivingEntity)event.getEntity();
	    	// With the default 6 damage and 1.5 multiplier, a headshot deals 9.
	    	entity.damage(damageEvent.wasHeadshot() ?	bullet.getGun().getDamage() * bullet.getGun().getHeadshotMultiplier() : bullet.getGun().getDamage(),
				      bullet.getShooter());
	    	// Clearing the invulnerability ticks lets the next pellet or burst round hit the same
	    	// target at once instead of being absorbed.
	    	entity.setNoDamageTicks(0);
			
			//checking to see if the hit was a kill
			if (entity.getHealth() <= 0.0D)
			{
				GunKillEntityEvent killEvent = new GunKillEntityEvent(bullet.getGun(), bullet.getShooter(), entity, damageEvent.wasHeadshot());
				Bukkit.getPluginManager().callEvent(killEvent);
			}
	    }
	}
	
	//user data join and quit
	@EventHandler 
	public void onJoin(PlayerJoinEvent event)
	{
		UserProfile.getUsers().add(new UserProfile(event.getPlayer()));
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent event)
	{
		UserProfile.getUsers().remove(UserProfile.getUser(event.getPlayer()));
	}

	// when a player drops a Gun it will reload, not drop the Gun Item
	@EventHandler
	public void onDropItem(PlayerDropItemEvent event)
	{
		UserProfile user = UserProfile.getUser(event.getPlayer());
		if (user == null) return;
		
		if (Gun.isGun(event.getItemDrop().getItemStack()))
		{
			user.reload();
			event.setCancelled(true);
		}
	}	
	
	// once the player has a gun in their hand, destroying blocks will be disabled 
	@EventHandler
	public void onBreakBlock(BlockBreakEvent event)
	{
		// No null check here, so a block break by a player without a profile would cause an
		// exception.
		UserProfile user = UserProfile.getUser(event.getPlayer());
		Gun currentGun = user.getCurrentGun();
		if (currentGun == null) return;
		event.setCancelled(true);
	}
	
	// prevents breaking item frames with a snowball
	@EventHandler
	public void onItemFrameBreak(HangingBreakByEntityEvent event)
	{
		if (event.getRemover() instanceof Snowball)
			if (event.getEntity() instanceof ItemFrame)
				event.setCancelled(true);
			
	}
	
	// these handlers reset the player's gun when the player dies
	@EventHandler 
	public void onPlayerDeath(PlayerDeathEvent event)
	{
		UserProfile user = UserProfile.getUser(event.getEntity());
		if (user == null) return;
		user.reset();
	}
	
	@EventHandler
	public void onEntityDeath(PlayerDeathEvent event)
	{
		UserProfile user = UserProfile.getUser(event.getEntity());
		if (user == null) return;
		user.reset();
	}
}
