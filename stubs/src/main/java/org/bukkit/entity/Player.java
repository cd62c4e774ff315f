// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public interface Player extends Entity, CommandSender {
    String getName();

    boolean hasPlayedBefore();

    Location getLocation();

    World getWorld();

    void playSound(Location location, Sound sound, float volume, float pitch);

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);
}
