/*
 * Handles the fw command. A sender with the fa.launch permission who is a player gets a firework
 * from the plugin and a launch message. Other senders with the permission are refused as
 * non-players, and those without it get the configured no-permission message.
 */
package com.mimevo.jimdo.vipjoinplus;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class FwCommand implements CommandExecutor {
    Main plugin;

    public FwCommand(final Main plugin) {
        this.prefix = "§6§l[§e§lVipJoinPlus§6§l] ";
        this.plugin = plugin;
    }

    String prefix;

    public void onEnable() {
        // Copies the default config values into the live config and saves it to disk.
        final FileConfiguration config = this.plugin.getConfig();
        config.options().copyDefaults(true);
        this.plugin.saveConfig();
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        // Null for the console; it is only used inside the branch that has confirmed the sender is
        // a player.
        final Player player = sender instanceof Player ? (Player)sender : null;
        if (sender.hasPermission("fa.launch")) {
            if (sender instanceof Player) {
                if (cmd.getName().equalsIgnoreCase("fw")) {
                    this.plugin.firework(player);
                    // Config messages use & for colour codes, which are swapped for the section
                    // sign Minecraft reads.
                    sender.sendMessage(this.prefix + this.plugin.getConfig().getString("Messages.MessageLaunch").replaceAll("&", "§"));
                }
            }
            else {
                sender.sendMessage("Only players can use this command");
            }
        }
        else {
            sender.sendMessage(this.prefix + this.plugin.getConfig().getString("Messages.MessageLaunchNoPer").replaceAll("&", "§"));
        }
        // Returning true in every case keeps Bukkit from printing the command's usage text.
        return true;
    }
}
