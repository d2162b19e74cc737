// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.entity;

/** The old creature names, kept for World.spawnCreature. */
public enum CreatureType {
    CREEPER(EntityType.CREEPER), ZOMBIE(EntityType.ZOMBIE);

    private final EntityType type;

    CreatureType(EntityType type) {
        this.type = type;
    }

    public EntityType toEntityType() { return type; }
}
