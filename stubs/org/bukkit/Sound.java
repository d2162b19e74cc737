// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit;

public enum Sound {
    ANVIL_BREAK, CHEST_OPEN, CLICK, ENDERMAN_TELEPORT, FIREWORK_TWINKLE2, LEVEL_UP, NOTE_BASS, NOTE_PLING,
    ORB_PICKUP, PISTON_EXTEND, PISTON_RETRACT
}
