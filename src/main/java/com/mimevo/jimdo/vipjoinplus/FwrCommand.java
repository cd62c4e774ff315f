/*
 * Handles the fwr and fwreload commands. A sender with the fa.reload permission, console included,
 * makes the plugin reread its config from disk and save it again before being told it reloaded.
 * Anyone else gets the same no-permission message the fw command uses.
 */
package com.mimevo.jimdo.vipjoinplus;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class FwrCommand implements CommandExecutor { Main plugin;
    
    public FwrCommand(final Main plugin) {
        this.prefix = "§6§l[§e§lVipJoinPlus§6§l] ";
        this.plugin = plugin;
    }
    
    String prefix;
    
    public void onEnable() {
        final FileConfiguration config = this.plugin.getConfig();
        config.options().copyDefaults(true);
        this.plugin.saveConfig();
    }
    
    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (sender.hasPermission("fa.reload")) {
            // Either command name is accepted, so both can be routed to this one executor.
            if (cmd.getName().equalsIgnoreCase("fwr") || cmd.getName().equalsIgnoreCase("fwreload")) {
                this.plugin.reloadConfig();
                // Saving right after the reload writes the values just read back to the config
                // file.
                this.plugin.saveConfig();
                sender.sendMessage(this.prefix + "§2§lConfig Reloaded!!");
            }
        }
        else {
            sender.sendMessage(this.prefix + this.plugin.getConfig().getString("Messages.MessageLaunchNoPer").replaceAll("&", "§"));
        }
        return true;
    }
}
