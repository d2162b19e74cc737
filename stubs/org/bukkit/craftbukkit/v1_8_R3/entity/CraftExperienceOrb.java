// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;

public class CraftExperienceOrb extends CraftEntity implements ExperienceOrb {
    private int experience;

    public CraftExperienceOrb(CraftServer server, Location location) {
        super(server, EntityType.EXPERIENCE_ORB, location, UUID.randomUUID());
    }

    public int getExperience() { return experience; }
    public void setExperience(int value) { this.experience = value; }
}
