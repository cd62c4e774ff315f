// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {
    private final String text;

    /**
     * Bukkit's constructor also takes a World; this one has only coordinates.
     */
    public Location(double x, double y, double z) {
        text = x + "," + y + "," + z;
    }

    @Override
    public String toString() {
        return text;
    }
}
