// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit;

public enum Effect {
    ENDER_SIGNAL, HEART
}
