// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.projectiles;

/** What can shoot a projectile (a living entity here). */
public interface ProjectileSource {
}
