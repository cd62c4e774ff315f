/*
 * Runs on the Bukkit scheduler and sets the durability of the item the player holds back to zero,
 * then puts it back in hand.
 */
package com.mimevo.jimdo;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class Task extends BukkitRunnable
{
	Player player;
	
	public Task(Player player)
	{
		this.player = player;
	}

	@Override
	public void run()
	{
		ItemStack item = this.player.getItemInHand();
		item.setDurability((short) 0);
	
		this.player.setItemInHand(item);
	}

}
