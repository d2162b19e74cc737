// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.projectiles.ProjectileSource;

public class CraftArrow extends CraftEntity implements Arrow {
    private ProjectileSource shooter;

    public CraftArrow(CraftServer server, Location location) {
        super(server, EntityType.ARROW, location, UUID.randomUUID());
    }

    public ProjectileSource getShooter() { return shooter; }
    public void setShooter(ProjectileSource source) { this.shooter = source; }
}
