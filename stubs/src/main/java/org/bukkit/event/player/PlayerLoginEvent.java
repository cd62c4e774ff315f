// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {
    private final Player player;

    /**
     * Bukkit's constructors also take a hostname; this one takes only the player.
     */
    public PlayerLoginEvent(Player player) {
        this.player = player;
    }

    public final Player getPlayer() {
        return player;
    }
}
