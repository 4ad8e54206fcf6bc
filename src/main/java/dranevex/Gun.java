/*
 * Keeps a static registry of gun definitions, each holding its stats as strings in a map that the
 * typed getters parse on every call. A new gun starts from the defaults in initDefaults, and
 * setAttribute can only overwrite keys already there. getGunItem writes the gun's name into the
 * item's NBT under "gun", and isGun reads that tag back and looks the name up in the registry, so
 * an item counts as a gun only while a gun of that name is registered. shoot schedules delayed
 * tasks that create Bullet objects and add them to Bullet's shared active list.
 */
package dranevex;

import bookkeeping.GunInfo;

import java.util.ArrayList;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_15_R1.NBTTagCompound;
import net.minecraft.server.v1_15_R1.NBTTagString;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class Gun 
{
	/**
	 * Shared by all instances: addGun appends, clearGuns empties it, and getGun and isGun search
	 * it.
	 */
	private static ArrayList<Gun> gunList = new ArrayList<Gun>();
	
	public static ArrayList<Gun> gunList()
	{
		return gunList;
	}
	
	public static void addGun(Gun gun)
	{
		gunList.add(gun);
	}
	
	public static void clearGuns()
	{
		gunList.clear();
	}
	
	/**
	 * Linear, case-insensitive scan; with duplicate names the first registered gun wins, and null
	 * means no match.
	 */
	public static Gun getGun(String name)
	{
		for (Gun g : gunList)
			if (g.getName().equalsIgnoreCase(name))
				return g;
		
		return null;
	}
	
	public static boolean isGun(ItemStack item)
	{
	    if (!item.hasItemMeta()) return false;
	    
	    // The item is converted to a server-side copy only to read its raw tag; the Bukkit item
	    // passed in is not changed.
	    net.minecraft.server.v1_15_R1.ItemStack stack =  org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemStack.asNMSCopy(item);
	    NBTTagCompound tag = stack.getTag();
	    if (tag == null) return false;
	    
	    String gunName = tag.getString("gun");
	    if (gunName == null) return false;
	           
	    // Matching goes through getGun, so a tag holding "shooty" still finds a gun named
	    // "Shooty".
	    return getGun(gunName) != null;
	}
	
	private HashMap<String, String> stats = new HashMap<String, String>();
	
	/**
	 * Only keys seeded by initDefaults are accepted and any other name is silently ignored; values
	 * are not checked here, so a bad number only fails later when its getter parses it.
	 */
	public void setAttribute(String name, String value) 
	{
        if (stats.containsKey(name)) 
        {
            stats.put(name, value);
        }
    }
	
    //setting defaults for the gun
	public Gun() 
	{           
		// Defaults must be in place first, because setAttribute only replaces keys that already
		// exist.
		initDefaults();
    }
    
    /**
     * Shot i of the burst runs as its own task delayed i * burst_delay ticks, so burst_size 3 with
     * burst_delay 2 fires at ticks 0, 2 and 4.
     */
    public void shoot(Player shooter, boolean zoomed, GunInfo guninfo)
    {
    	//checks for burst size and insures their is ammo to be used
    	for (int i = 0; i < getBurstSize(); ++i)
    	{
    		Bukkit.getScheduler().scheduleSyncDelayedTask(
    			    Bukkit.getServer().getPluginManager().getPlugin("NormeDex"), 
    			    new Runnable() {

					@Override
					public void run() 
					{
    	    	    	// Ammo is checked when each task runs, not up front, so a burst stops
    	    	    	// partway if ammo runs out.
    	    	    	if (guninfo.hasAmmo())
    	    	    	{
    						for (int x = 0; x < getPelletCount(); ++x) 
    						{
    							Location startLoc = new Location(shooter.getWorld(),shooter.getLocation().getX(),shooter.getLocation().getY(),shooter.getLocation().getZ());
    							// zoomed is captured when shoot is called, so later shots of a
    							// burst keep that accuracy even if zoom changes meanwhile.
    							double acc = zoomed ? getZoomedAccuracy() : getAccuracy();
    	    					// Each axis gets an offset in [-0.5, 0.5) * (1 - acc); at accuracy
    	    					// 0.9 every component stays within ±0.05, and at 1 there is no
    	    					// spread.
    	    					Vector accuracyOffset = new Vector((Math.random() -.5) * (1-acc),
    	    													    (Math.random() -.5) * (1-acc),
    	    														(Math.random() -.5) * (1-acc));	    							
    	                		// setDirection keeps only the resulting yaw and pitch, so the
    	                		// offset bends the aim without changing the bullet speed set from
    	                		// the gun's velocity.
    	                		startLoc.setDirection(shooter.getLocation().getDirection().add(accuracyOffset));
    	                		// Registering the bullet lets tickBullets keep steering it and
    	                		// lets the damage handler recognise its snowball.
    	                		Bullet.getActiveBullets().add(new Bullet(Gun.this, shooter, startLoc));
    	                	}
    				
    						// One unit of ammo per burst shot, however many pellets it fired.
    						guninfo.minusAmmo();
    	
    					}
						
					}
    			    
    			},
    			i * getBurstDelay());
    	}
    }
	
	// getGunItem() gets the Item (by default a Diamond Axe) that is used as the Gun
	public ItemStack getGunItem() 
	{      
	    // The material stat must be a Material constant name such as DIAMOND_AXE.
	    ItemStack gun =  new ItemStack(Material.getMaterial(this.getMaterialName()), 1);
	    net.minecraft.server.v1_15_R1.ItemStack stack =  org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemStack.asNMSCopy( gun );
	    // Reuses any existing tag so its entries are kept alongside the gun name.
	    NBTTagCompound tag = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
	    
	    // tag.set() is how we're setting the Gun "id" 
	    tag.set("gun", NBTTagString.a(this.getName()));
	    stack.setTag(tag);
	    
	    // asNMSCopy worked on a copy, so the tagged stack must be converted back for the tag to
	    // reach the returned item.
	    gun = org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemStack.asBukkitCopy(stack);
	    
	    // shows the gun's name in bold yellow
	    ItemMeta meta = gun.getItemMeta();
        // The leading empty string turns the ChatColor values into string concatenation.
        meta.setDisplayName(""+ ChatColor.YELLOW + ChatColor.BOLD + this.getName());
        gun.setItemMeta(meta);
        
	    return gun;
	}
	
	// puts the default stats into the HashMap<String, String> stats above
	private void initDefaults()
	{
		stats.put("name", "Shooty");
	    stats.put("damage", "6");              
	    stats.put("rof", "5");                 
	    stats.put("range", "50");              
	    stats.put("velocity", "4");           
	    // Accuracy values are expected in 0..1, where 1 gives no spread; a value above 1 spreads
	    // as much as its mirror below 1, as only the sign of 1-accuracy changes.
	    stats.put("accuracy", "0.9");            
	    stats.put("zoomed_accuracy", "0.95");     
	    stats.put("zoom_level", "4");         
	    stats.put("pellet_count", "1");       
	    stats.put("burst_size", "1");          
	    // Used as the scheduler delay in ticks between shots of a burst.
	    stats.put("burst_delay", "2");         
	    stats.put("magazine_size", "25");      
	    stats.put("reload_time", "25");        
	    stats.put("ammo_type", "SLIME_BALL");   
	    stats.put("material", "DIAMOND_AXE");  
	    stats.put("headshot_multiplier", "1.5");
	    // Read with Boolean.parseBoolean, so anything other than "true" in any case counts as
	    // false.
	    stats.put("consumes_ammo", "false");
	}
	
	//=================================================================
	//
	//		all the gets for the stats as seen above 
	//
	//  		they are very self explainitory =P
	//
	//=================================================================
	
	public String getName() {
        return stats.get("name");
    }

    public double getDamage() {
        // Numeric getters throw NumberFormatException when a stored value does not parse, e.g.
        // "2.5" for an int stat like burst_size.
        return Double.parseDouble(stats.get("damage"));
    }
    
    public int getROF() {
        return Integer.parseInt(stats.get("rof"));
    }
    
    public double getRange() {
        return Double.parseDouble(stats.get("range"));
    }
    
    public double getVelocity() {
        return Double.parseDouble(stats.get("velocity"));
    }
    
    public int getMagSize() {
        return Integer.parseInt(stats.get("magazine_size"));
    }
    
    public int getReloadTime() {
        return Integer.parseInt(stats.get("reload_time"));
    }
    
    public String getAmmoType() {
    	return stats.get("ammo_type");
    }
    
    public String getMaterialName() {
    	return stats.get("material");
    }
    
    public int getZoomLevel() {
        return Integer.parseInt(stats.get("zoom_level"));
    }
    
    public int getBurstSize() {
        return Integer.parseInt(stats.get("burst_size"));
    }
    
    public int getBurstDelay() {
        return Integer.parseInt(stats.get("burst_delay"));
    }
    
    public int getPelletCount() {
        return Integer.parseInt(stats.get("pellet_count"));
    }
    
    public double getAccuracy() {
        return Double.parseDouble(stats.get("accuracy"));
    }
    
    public double getZoomedAccuracy() {
        return Double.parseDouble(stats.get("zoomed_accuracy"));
    }
    
    public double getHeadshotMultiplier() {
        return Double.parseDouble(stats.get("headshot_multiplier"));
    }
    
    public boolean consumesAmmo() {
        return Boolean.parseBoolean(stats.get("consumes_ammo"));
    }
}
