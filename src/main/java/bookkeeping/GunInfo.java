/*
 * Tracks one player's magazine and reload countdown for one gun: the constructor starts with a
 * full magazine, startReloading sets the countdown, and each tick call counts it down and refills
 * the magazine when it reaches zero. hasAmmo and minusAmmo gate and spend shots, and they also
 * check or take inventory ammo items when the gun consumes ammo and the global ammo switch is on.
 */
package bookkeeping;

import dranevex.Gun;

import main.NormeDex;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GunInfo
{
	private Gun gun;
	private Player player;
	
	private int shotsInClip;
	private int ticksTilReloaded;
	private boolean reloading=false;
	
	public GunInfo(Gun gun,Player p)
	{
		this.gun=gun;
		player=p;
		shotsInClip=gun.getMagSize();
	}
	
	public void tick()
	{
		if(ticksTilReloaded>0)
		{
			ticksTilReloaded--;
			if(ticksTilReloaded==0)
			{
				shotsInClip=gun.getMagSize();
				reloading=false;
			}
		}
	}
	public boolean hasAmmo()
	{
		if(getShotsInClip()>0)
		{
			if(gun.consumesAmmo()&&NormeDex.useAmmo)
			{
				if(player.getInventory().contains(Material.getMaterial(gun.getAmmoType())))
					return true;
				return false;
			}
			return true;
		}
		return false;
	}
	public void minusAmmo()
	{
		shotsInClip--;
		if(gun.consumesAmmo()&&NormeDex.useAmmo)
		{
			for(ItemStack stack:player.getInventory().getContents())
			{
				if(stack!=null&&stack.getType().equals(Material.getMaterial(gun.getAmmoType())))
				{
					// Takes one item from the first matching stack only, searching all inventory
					// contents.
					stack.setAmount(stack.getAmount()-1);
					break;
				}
			}
		}
	}
	public void startReloading()
	{
		ticksTilReloaded=gun.getReloadTime();
		reloading=true;
	}
	public void stopReloading()
	{
		reloading=false;
	}
	public int getShotsInClip()
	{
		return shotsInClip;
	}
	public int getTicksTilReloaded()
	{
		return ticksTilReloaded;
	}
	public boolean isReloading()
	{
		return reloading;
	}
	public Gun getGun()
	{
		return gun;
	}

}
