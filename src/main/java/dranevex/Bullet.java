package dranevex;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;

public class Bullet {
	/**
	 * Every live bullet is kept here so snowball hits can be matched back to their gun and
	 * shooter; entries leave only when tickBullets finds the snowball dead.
	 */
	private static ArrayList<Bullet> activeBullets = new ArrayList<>();
	private Snowball snowball;
	private Gun gun;
	private Player shooter;
	private Location startLoc;
	private boolean alive;
	
	public static ArrayList<Bullet> getActiveBullets()
	{
		return activeBullets;
	}
	
	// returns the Bullet instance of a Snowball, if it is a bullet
	public static Bullet getBullet(Snowball s) 
	{
		// A linear scan by entity id, so each lookup costs time in proportion to the number of
		// live bullets; returns null for plain snowballs.
		for (Bullet b : activeBullets)
			if (b.snowball.getEntityId() == s.getEntityId())
				return b;
		return null;
	}
	
	/**
	 * Each bullet is ticked before its death check, so a bullet whose snowball just died still
	 * gets one last tick before removal.
	 */
	public static void tickBullets()
	{
		Iterator<Bullet> itr = activeBullets.iterator();
		while(itr.hasNext())
		{
			Bullet b = itr.next();
			b.tick();
			if (b.snowball.isDead())
				itr.remove();			// removing through the iterator avoids a ConcurrentModificationException
		}
	}
	
	public Bullet(Gun gun, Player shooter, Location startLoc)
	{	
		this.gun = gun;
		this.shooter = shooter;
		this.startLoc = startLoc;
		alive = true;
		// spawn the snowball at player's eye level 
		this.snowball = shooter.getWorld().spawn(shooter.getEyeLocation(), Snowball.class);
		this.snowball.setShooter(shooter);
		// the velocity of the snowball will be a multiplication of it's velocity based on the gun it's assigned to
		this.snowball.setVelocity(startLoc.getDirection().multiply(gun.getVelocity()));		
	}
	
	public void tick()
	{
		// Once alive is false the snowball is no longer steered and keeps whatever motion it had;
		// it stays in the list until the snowball itself dies.
		if (alive)
		{
			// resetting the snowball velocity, so that the bullet follows the direction that its gun was firing in (for better accuracy)
			this.snowball.setVelocity(startLoc.getDirection().multiply(gun.getVelocity()));
			
			// stops steering the snowball once its distance from startLoc is greater than the gun's range
			if (this.snowball.getLocation().distance(startLoc) > gun.getRange())
				alive = false;
		}
	}
	
	public Player getShooter()
	{
		return shooter;
	}
	
	public Gun getGun()
	{
		return gun;
	}
	
	public Snowball getSnowball()
	{
		return snowball;
	}
}
