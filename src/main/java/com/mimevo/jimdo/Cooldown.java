/*
 * Tracks a per-player cooldown of a fixed number of seconds, keyed by player name and storing the
 * millisecond time at which it started. setOnCooldown records the start, isCoolingDown compares it
 * against the current time, and getTimeLeft turns the remaining span into seconds.
 */
package com.mimevo.jimdo;

import java.util.HashMap;

import org.bukkit.entity.Player;

public final class Cooldown {
    private final int time;
    private final HashMap<String, Long> cooldowns;

    public Cooldown(int time) {
        this.time = time;
        this.cooldowns = new HashMap<String, Long>();
    }

    public final int getTime() {
        return this.time;
    }

    // Remaining cooldown in whole seconds, counting a started second as a full one
    public final int getTimeLeft(Player player) {
        if (!isCoolingDown(player)) {
            return 0;
        }
        // Start minus (now minus length) is the milliseconds left; e.g. time 5, started at 0, now
        // 1200 gives 3800, then 3800 / 1000 = 3, plus 1 = 4.
        return (int)((this.cooldowns.get(player.getName()) - (System.currentTimeMillis() - this.time * 1000)) / 1000L + 1L);
    }

    public final void setOnCooldown(Player player) {
        this.cooldowns.put(player.getName(), System.currentTimeMillis());
    }

    public final boolean isCoolingDown(Player player) {
        if (!this.cooldowns.containsKey(player.getName())) {
            return false;
        }
        // A player counts as cooling down while the stored start is no older than time seconds,
        // the boundary included.
        if (this.cooldowns.get(player.getName()) >= System.currentTimeMillis() - this.getTime() * 1000) {
            return true;
        }
        return false;
    }
}
