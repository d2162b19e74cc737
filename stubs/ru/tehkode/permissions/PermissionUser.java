// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
// Stands for PermissionsEx's user: group membership comes from the permissions given at join.
package ru.tehkode.permissions;

import org.bukkit.entity.Player;

public class PermissionUser {
    private final Player player;

    public PermissionUser(Player player) {
        this.player = player;
    }

    /** In group G when the player holds the permission group.G ("*" holds all). */
    public boolean inGroup(String group) {
        return player.hasPermission("group." + group);
    }
}
