package com.mimevo.jimdo.vipjoinplus;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Scheduled task bound to the one player given at construction.
 */
public class Task extends BukkitRunnable {
    Player player;

    public Task(Player p) {
        this.player = p;
    }

    // Resets the durability of the item the player is holding
    @Override
    public void run() {
        ItemStack item = player.getItemInHand();
        // Durability here counts damage taken, so zero restores the held item to full.
        item.setDurability((short)0);
        player.setItemInHand(item);
    }
}
