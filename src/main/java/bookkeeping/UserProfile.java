/*
 * Keeps per-player gun state and, from a per-tick call, drives automatic fire, reloading, zoom and
 * the held item's name. Profiles live in one static list that is looked up by UUID, and each
 * profile holds a GunInfo for every loaded gun. click marks the player as shooting. tick then
 * fires a ShootGunEvent and shoots when the cooldown is over and the magazine has shots, or starts
 * a reload when the magazine is empty.
 */
package bookkeeping;

import event.ShootGunEvent;

import dranevex.Gun;

import java.util.ArrayList;
import java.util.HashMap;

import main.NormeDex;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_15_R1.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class UserProfile
{
	private static ArrayList<UserProfile> users=new ArrayList<UserProfile>();
	public static ArrayList<UserProfile> getUsers()
	{
		return users;
	}
	/**
	 * Linear search by UUID; returns null for a player with no registered profile.
	 */
	public static UserProfile getUser(Player p)
	{
		for(UserProfile up:users)
			if(up.player.getUniqueId().equals(p.getUniqueId()))
				return up;
		return null;
	}
	
	private Player player;
	
	private boolean isShooting;
	private int ticksTilNextShot;
	private int ticksSinceLastClick;
	private int lastMaxCooldown;
	
	private Gun currentGun;
	
	private boolean zoomed;
	
	private HashMap<Gun,GunInfo> guninfo=new HashMap<Gun,GunInfo>();
	
	public UserProfile(Player player)
	{
		this.player=player;
		reset();
	}
	
	public void tick()
	{
		// A click sets the counter to 0, so isShooting stays true for the next four ticks and is
		// cleared on the fifth if no further click arrives.
		if(this.ticksSinceLastClick>=4)
			this.isShooting=false;
		else
			this.ticksSinceLastClick++;
		if(this.ticksTilNextShot>0)
			this.ticksTilNextShot--;
		// Clamped to 1 so the division cannot be by zero before any shot; the XP bar then shows
		// cooldown progress, e.g. a ROF of 10 with 5 ticks left gives 1 - 5/10 = 0.5.
		if(lastMaxCooldown==0)
			lastMaxCooldown=1;
		float cooldownPercent=(float)ticksTilNextShot/lastMaxCooldown;
		player.setExp(1-cooldownPercent);
		if(this.isShooting&&getCurrentGun()!=null)
		{
			if(this.guninfo.get(currentGun).getShotsInClip()>0)
			{
				if(ticksTilNextShot==0&&!(guninfo.get(currentGun).isReloading()))
				{
					ShootGunEvent event=new ShootGunEvent(player,getCurrentGun());
					Bukkit.getPluginManager().callEvent(event);
					if(!event.isCancelled())
						this.shoot();
					// The cooldown restarts even when a listener cancels the event, so a cancelled
					// shot still uses up the fire interval.
					this.ticksTilNextShot=currentGun.getROF();
					this.lastMaxCooldown=currentGun.getROF();
				}
			}
			else
			{
				if(!guninfo.get(currentGun).isReloading())
					this.reload();
			}
		}
		if(currentGun!=null&&this.guninfo.get(this.currentGun).isReloading())
		{
			this.zoomed=false;
			if(this.player.hasPotionEffect(PotionEffectType.SLOW))
				this.player.removePotionEffect(PotionEffectType.SLOW);
		}
		
		if(this.zoomed)
		{
			if(this.getCurrentGun()!=null&&currentGun.getZoomLevel()!=0)
			{
				if(currentGun.getZoomLevel()>0)
				{
					// Reapplied every tick with a 60-tick duration so it does not run out while
					// zoomed; the amplifier is the zoom level minus one.
					PotionEffect slowness=new PotionEffect(PotionEffectType.SLOW,60,currentGun.getZoomLevel()-1,true,false);
					this.player.addPotionEffect(slowness);
				}
			}else
			{
				this.toggleZoom();
				if(this.player.hasPotionEffect(PotionEffectType.SLOW))
					this.player.removePotionEffect(PotionEffectType.SLOW);
			}
		}
		
		// Only the held gun progresses its reload; others restart theirs
		for(GunInfo info:this.guninfo.values())
			if(info.getGun().equals(this.getCurrentGun()))
				info.tick();
			else
				if(info.isReloading())
					info.startReloading();
		
		renameGun();
	}
	public void renameGun()
	{
		if(this.getCurrentGun()!=null)
		{
			String name=ChatColor.YELLOW+""+ChatColor.BOLD+currentGun.getName()+ChatColor.GRAY+" : ";
			if(!(guninfo.get(currentGun).isReloading()))
				name+=ChatColor.GREEN+""+guninfo.get(currentGun).getShotsInClip()+"/"+currentGun.getMagSize();
			else
			{
				// Twenty ticks per second and two ticks per tenth, so 37 ticks left shows as 1.8.
				int seconds=this.guninfo.get(currentGun).getTicksTilReloaded()/20;
				int tenths=this.guninfo.get(currentGun).getTicksTilReloaded()%20/2;
				name+=ChatColor.RED+""+seconds+"."+tenths;
			}
			if(this.currentGun.consumesAmmo()&&NormeDex.useAmmo)
			{
				if(this.getAmmoAmt()>0)
					name+=" | "+this.getAmmoAmt();
				else
					name+=ChatColor.GRAY+" | "+ChatColor.DARK_RED+ChatColor.BOLD+"Out of Ammo!";
			}
			// Writes the label onto the main-hand item, e.g. "Name : 12/30 | 45".
			ItemMeta meta=player.getInventory().getItemInMainHand().getItemMeta();
			meta.setDisplayName(name);
			player.getInventory().getItemInMainHand().setItemMeta(meta);
		}
	}
	
	public void toggleZoom()
	{
		if(this.zoomed)
		{
			this.zoomed=false;
			if(this.player.hasPotionEffect(PotionEffectType.SLOW))
				this.player.removePotionEffect(PotionEffectType.SLOW);
		}
		else
			this.zoomed=true;
	}
	public void click()
	{
		this.isShooting=true;
		this.ticksSinceLastClick=0;
	}
	/**
	 * Also stores the result in currentGun, and shoot, reload and the rest of tick read that field
	 * instead of re-reading the item.
	 */
	public Gun getCurrentGun()
	{
		ItemStack hand=this.player.getInventory().getItemInMainHand();
		if(hand==null)
		{
			this.currentGun=null;
			return null;
		}
		ItemMeta meta=hand.getItemMeta();
		if(meta==null)
			return this.currentGun=null;
		// The NMS copy exposes the item's NBT tag, where the gun is stored by name under the key
		// "gun".
		net.minecraft.server.v1_15_R1.ItemStack stack=CraftItemStack.asNMSCopy(hand);
		NBTTagCompound tag=stack.getTag();
		if(tag==null)
			return this.currentGun=null;
		String gunName=tag.getString("gun");
		if(gunName==null)
			return this.currentGun=null;
		this.currentGun=Gun.getGun(gunName);
		return this.currentGun;
	}
	private int getAmmoAmt()
	{
		int ammo=0;
		for(ItemStack stack:this.player.getInventory().getStorageContents())
			if(stack!=null&&stack.getType().equals(Material.getMaterial(currentGun.getAmmoType())))
				ammo+=stack.getAmount();
		return ammo;
	}
	public void shoot()
	{
		this.currentGun.shoot(player,this.zoomed,this.guninfo.get(this.currentGun));
	}
	public void reload()
	{
		// Returns early when no gun is held or a reload is already running, so repeated calls do
		// not restart the countdown.
		if(this.currentGun==null||guninfo.get(this.currentGun).isReloading())
			return;
		if(this.zoomed)
			this.toggleZoom();
		if(this.guninfo.get(this.currentGun).getShotsInClip()<this.currentGun.getMagSize())
		{
			this.guninfo.get(this.currentGun).startReloading();
		}
	}
	public void reset()
	{
		this.isShooting=false;
		this.ticksTilNextShot=0;
		this.ticksSinceLastClick=0;
		this.zoomed=false;
		
		// put replaces any existing entry, so each listed gun goes back to a full magazine with no
		// reload pending.
		for(Gun gun:Gun.gunList())
			this.guninfo.put(gun,new GunInfo(gun,this.player));
	}
}
