// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration, amplifier;
    private final boolean particles;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this(type, duration, amplifier, true, true);
    }

    /**
     * The ambient argument is ignored here, while Bukkit's PotionEffect keeps it and reports it
     * through isAmbient.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        if (type == null) {
            throw new IllegalArgumentException("effect type cannot be null");
        }
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.particles = particles;
    }

    public PotionEffectType getType() { return type; }

    @Override
    public String toString() {
        return type + " amplifier " + amplifier + " for " + duration + " ticks" + (particles ? "" : " (no particles)");
    }
}
