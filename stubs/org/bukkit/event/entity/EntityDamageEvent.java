// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

/** Health drops by the final damage unless cancelled (no armour reduction in the stand-in). */
public class EntityDamageEvent extends EntityEvent implements Cancellable {
    public enum DamageCause {
        ENTITY_ATTACK, PROJECTILE, FALL, BLOCK_EXPLOSION, ENTITY_EXPLOSION, VOID, CUSTOM
    }

    private double damage;

    public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
        super(damagee);
        this.damage = damage;
    }

    public void setDamage(double damage) { this.damage = damage; }
    public double getFinalDamage() { return damage; }

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
