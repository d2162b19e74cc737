// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
// Stands for the PermissionsEx plug-in's entry point.
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
    public static PermissionUser getUser(Player player) {
        return new PermissionUser(player);
    }
}
