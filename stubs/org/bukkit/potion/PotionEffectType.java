// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.potion;

public final class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType(1, "SPEED");
    public static final PotionEffectType INVISIBILITY = new PotionEffectType(14, "INVISIBILITY");
    public static final PotionEffectType BLINDNESS = new PotionEffectType(15, "BLINDNESS");

    private final int id;
    private final String name;

    private PotionEffectType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }
    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
