/*
 * Plays a configurable sound and launches a configurable firework for a player who has never
 * joined before, reading every setting from the plugin config under First_Player_Join. The
 * constructor keeps the plugin and the login event and takes the player from that event. The run
 * method does all the work. A player who has played before gets neither effect.
 */
package com.mimevo.jimdo.vipjoinplus;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.meta.FireworkMeta;

class FirstJoinGreeting
        implements Runnable {
    final PlayerLoginEvent event;
    final Main plugin;
    /**
     * Taken from the event once at construction; the sound branch uses it, while the firework
     * branch calls event.getPlayer() again.
     */
    Player player;

    FirstJoinGreeting(Main plugin, PlayerLoginEvent event) {
        this.plugin = plugin;
        this.event = event;
        player = event.getPlayer();
    }

    public void run() {
        // Unset boolean keys read as false, so a missing flag turns the effect off. The return
        // below ends run entirely, so a returning player never reaches the firework branch either.
        // That branch repeats the check for the case where sound is off.
        if (plugin.getConfig().getBoolean("First_Player_Join.Player_First_Join_Sound.Sound_Join")) {
            if (event.getPlayer().hasPlayedBefore()) {
                return;
            }
            // Volume and pitch are stored as strings and parsed with Float.valueOf. A non-numeric
            // value throws NumberFormatException and a missing one throws NullPointerException,
            // ending run before any firework.
            player.playSound(player.getLocation(),
                    SoundUtil.matchSoundType(plugin.getConfig().getString("First_Player_Join.Player_First_Join_Sound.Sound")),
                    Float.valueOf(plugin.getConfig().getString("First_Player_Join.Player_First_Join_Sound.Volume")),
                    Float.valueOf(plugin.getConfig().getString("First_Player_Join.Player_First_Join_Sound.Pitch")));
        }
        if (plugin.getConfig().getBoolean("First_Player_Join.Player_First_Join_Firework.Firework")) {
            if (event.getPlayer().hasPlayedBefore()) {
                return;
            }
            boolean flicker = plugin.getConfig().getBoolean("First_Player_Join.Player_First_Join_Firework.Flicker");
            boolean trail = plugin.getConfig().getBoolean("First_Player_Join.Player_First_Join_Firework.Trail");
            // The string must match an enum constant name exactly, for example BALL_LARGE;
            // otherwise valueOf throws IllegalArgumentException.
            FireworkEffect.Type Type = FireworkEffect.Type.valueOf(plugin.getConfig().getString("First_Player_Join.Player_First_Join_Firework.Type"));
            Color Color1 = plugin.getColor(plugin.getConfig().getString("First_Player_Join.Player_First_Join_Firework.Color1"));
            Color Color2 = plugin.getColor(plugin.getConfig().getString("First_Player_Join.Player_First_Join_Firework.Color2"));
            Color Color3 = plugin.getColor(plugin.getConfig().getString("First_Player_Join.Player_First_Join_Firework.Color3"));
            Color Color4 = plugin.getColor(plugin.getConfig().getString("First_Player_Join.Player_First_Join_Firework.Color4"));
            Color Fade1 = plugin.getColor(plugin.getConfig().getString("First_Player_Join.Player_First_Join_Firework.Fade1"));
            Color Fade2 = plugin.getColor(plugin.getConfig().getString("First_Player_Join.Player_First_Join_Firework.Fade2"));
            Color Fade3 = plugin.getColor(plugin.getConfig().getString("First_Player_Join.Player_First_Join_Firework.Fade3"));
            Color Fade4 = plugin.getColor(plugin.getConfig().getString("First_Player_Join.Player_First_Join_Firework.Fade4"));
            // getInt yields 0 when the key is unset.
            int Power = plugin.getConfig().getInt("First_Player_Join.Player_First_Join_Firework.Power");
            Firework f = event.getPlayer().getWorld().spawn(event.getPlayer().getLocation(), Firework.class);
            // The firework is already spawned at this point. Meta edits take effect only once
            // written back with setFireworkMeta below.
            FireworkMeta fm = f.getFireworkMeta();
            // Builds a single effect carrying the four configured colors and four fade colors in
            // key order.
            fm.addEffect(FireworkEffect.builder().flicker(flicker).trail(trail).with(Type).withColor(Color1).withColor(Color2).withColor(Color3).withColor(Color4).withFade(Fade1).withFade(Fade2).withFade(Fade3).withFade(Fade4).build());
            fm.setPower(Power);
            f.setFireworkMeta(fm);
        }
    }
}
