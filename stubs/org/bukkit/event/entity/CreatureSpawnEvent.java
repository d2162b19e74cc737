// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;

/** A cancelled spawn adds nothing to the world. */
public class CreatureSpawnEvent extends EntityEvent implements Cancellable {
    public enum SpawnReason {
        NATURAL, SPAWNER_EGG, CUSTOM, DEFAULT
    }

    private final SpawnReason reason;

    public CreatureSpawnEvent(LivingEntity spawnee, SpawnReason reason) {
        super(spawnee);
        this.reason = reason;
    }

    public SpawnReason getSpawnReason() { return reason; }

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
