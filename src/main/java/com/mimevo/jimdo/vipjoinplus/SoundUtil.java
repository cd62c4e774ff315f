/*
 * Scans every Sound for a case-insensitive name match; no match, or null text, gives null.
 */
package com.mimevo.jimdo.vipjoinplus;

import org.bukkit.Sound;

public class SoundUtil {
    public static Sound matchSoundType(String name) {
        for (Sound sound : Sound.values()) {
            if (sound.name().equalsIgnoreCase(name)) {
                return sound;
            }
        }
        return null;
    }
}
