// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.entity;

public enum EntityType {
    DROPPED_ITEM("Item", false), EXPERIENCE_ORB("XPOrb", false), ARROW("Arrow", false), ITEM_FRAME("ItemFrame", false),
    ARMOR_STAND("ArmorStand", true), CREEPER("Creeper", true), ZOMBIE("Zombie", true),
    PLAYER("Player", true);

    private final String name;
    private final boolean alive;

    EntityType(String name, boolean alive) {
        this.name = name;
        this.alive = alive;
    }

    public String getName() { return name; }
    public boolean isAlive() { return alive; }
}
