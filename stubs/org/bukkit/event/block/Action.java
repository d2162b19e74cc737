// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR, PHYSICAL
}
