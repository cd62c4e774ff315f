/*
 * Enabling wires the fw command and one shared handler for fwr and fwreload, then registers this
 * class for login events. Each login is handed to a FirstJoinGreeting that the scheduler runs a
 * second later, so config and player state are read at that point, not at login. firework builds a
 * firework from the same config section the greeting reads, using getColor for each color name.
 */
package com.mimevo.jimdo.vipjoinplus;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        FwCommand fw = new FwCommand(this);
        fw.onEnable();
        getCommand("fw").setExecutor(fw);
        FwrCommand fwr = new FwrCommand(this);
        // The same FwrCommand instance serves both labels, so both behave alike.
        getCommand("fwr").setExecutor(fwr);
        getCommand("fwreload").setExecutor(fwr);
        getServer().getPluginManager().registerEvents(this, this);
    }

    // The player is in the world a second (20 ticks) after login.
    @EventHandler
    public void onLogin(PlayerLoginEvent event) {
        getServer().getScheduler().scheduleSyncDelayedTask(this, new FirstJoinGreeting(this, event), 20L);
    }

    public void firework(Player player) {
        FileConfiguration config = getConfig();
        String path = "First_Player_Join.Player_First_Join_Firework.";
        // A missing Type key gives null here, and valueOf then throws NullPointerException.
        FireworkEffect.Builder effect = FireworkEffect.builder().flicker(config.getBoolean(path + "Flicker"))
                .trail(config.getBoolean(path + "Trail")).with(FireworkEffect.Type.valueOf(config.getString(path + "Type")));
        // Pairs are added in order, so i = 2 reads Color2 and Fade2, and the effect lists colors 1
        // to 4 then fades 1 to 4, as FirstJoinGreeting builds them.
        for (int i = 1; i <= 4; i++) {
            effect.withColor(getColor(config.getString(path + "Color" + i))).withFade(getColor(config.getString(path + "Fade" + i)));
        }
        Firework firework = player.getWorld().spawn(player.getLocation(), Firework.class);
        FireworkMeta meta = firework.getFireworkMeta();
        meta.addEffect(effect.build());
        meta.setPower(config.getInt(path + "Power"));
        firework.setFireworkMeta(meta);
    }

    /**
     * Matching ignores case through toUpperCase, so navy gives Color.NAVY; a name outside these
     * cases, such as pink, gives null, and a null name throws NullPointerException.
     */
    public Color getColor(String name) {
        switch (name.toUpperCase()) {
        case "AQUA": return Color.AQUA;
        case "BLACK": return Color.BLACK;
        case "BLUE": return Color.BLUE;
        case "FUCHSIA": return Color.FUCHSIA;
        case "GRAY": return Color.GRAY;
        case "GREEN": return Color.GREEN;
        case "LIME": return Color.LIME;
        case "MAROON": return Color.MAROON;
        case "NAVY": return Color.NAVY;
        case "OLIVE": return Color.OLIVE;
        case "ORANGE": return Color.ORANGE;
        case "PURPLE": return Color.PURPLE;
        case "RED": return Color.RED;
        case "SILVER": return Color.SILVER;
        case "TEAL": return Color.TEAL;
        case "WHITE": return Color.WHITE;
        case "YELLOW": return Color.YELLOW;
        default: return null;
        }
    }
}
