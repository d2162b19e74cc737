// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Entity, ProjectileSource {
    double getHealth();
    /** Between 0 and the maximum (20); 0 kills. */
    void setHealth(double health);
    double getMaxHealth();
    /** The last player that hurt it (with an arrow too). */
    Player getKiller();
    boolean addPotionEffect(PotionEffect effect);
    boolean hasPotionEffect(PotionEffectType type);
    Collection<PotionEffect> getActivePotionEffects();
}
