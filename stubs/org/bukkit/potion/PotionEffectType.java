// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.potion;

public final class PotionEffectType {
    public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
