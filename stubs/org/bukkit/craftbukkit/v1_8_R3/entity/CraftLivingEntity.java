// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Health (20), potion effects and the killer. A killed mob drops its loot and is removed. */
public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    protected double health = 20;
    protected boolean dead;
    protected Player killer;
    /**
     * Effects here never run out, whereas in Bukkit each counts down its duration and is then
     * removed.
     */
    protected final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    private final List<ItemStack> loot = new ArrayList<ItemStack>();
    private final int exp;

    public CraftLivingEntity(CraftServer server, EntityType type, Location location, UUID uuid, int exp, ItemStack... loot) {
        super(server, type, location, uuid);
        this.exp = exp;
        for (ItemStack l : loot) {
            this.loot.add(l);
        }
    }

    public double getHealth() { return health; }
    /**
     * Fixed at 20 for every type here, whereas in Bukkit it is the entity's own maximum, which
     * differs by type and can be changed with setMaxHealth.
     */
    public double getMaxHealth() { return 20; }
    public Player getKiller() { return killer; }

    public void setHealth(double value) {
        if (value < 0 || value > getMaxHealth()) {
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth() + ", but was " + value);
        }
        health = value;
        if (value == 0 && !dead) {
            die();
        }
    }

    @Override
    public boolean isDead() {
        return dead || super.isDead();
    }

    protected boolean isInvulnerable() {
        return false;
    }

    /**
     * EntityDamageEvent (EntityDamageByEntityEvent with a damager); unless cancelled, health drops
     * by the final damage, the player behind the damage becomes the killer, and at 0 it dies.
     * Null when it cannot be hurt (dead, or a player in creative mode).
     */
    public EntityDamageEvent hurt(Entity damager, DamageCause cause, double amount) {
        if (isDead() || isInvulnerable()) {
            return null;
        }
        EntityDamageEvent ev = server.callEvent(damager == null ? new EntityDamageEvent(this, cause, amount)
                : new EntityDamageByEntityEvent(damager, this, cause, amount));
        if (ev.isCancelled() || isDead()) {
            return ev;
        }
        Object by = damager instanceof Projectile ? ((Projectile) damager).getShooter() : damager;
        if (by instanceof Player) {
            killer = (Player) by;
        }
        health = Math.max(0, health - ev.getFinalDamage());
        String from = damager == null ? cause.toString() : damager instanceof Player ? ((Player) damager).getName()
                : damager + (by instanceof Player ? " of " + ((Player) by).getName() : "");
        server.print((this instanceof Player ? "[" + getName() + "] you" : "[Server] " + this) + " took "
                + ev.getFinalDamage() + " damage (" + from + "), health " + health);
        if (health <= 0) {
            die();
        }
        return ev;
    }

    /** EntityDeathEvent; the drops and experience left in it fall where it died. */
    protected void die() {
        dead = true;
        health = 0;
        List<ItemStack> drops = new ArrayList<ItemStack>();
        for (ItemStack l : loot) {
            drops.add(l.clone());
        }
        EntityDeathEvent ev = server.callEvent(new EntityDeathEvent(this, drops, exp));
        server.print("[Server] " + this + " died");
        dropAll(ev.getDrops(), ev.getDroppedExp());
        remove();
    }

    protected void dropAll(List<ItemStack> drops, int exp) {
        for (ItemStack d : drops) {
            getWorld().dropItem(location, d);
        }
        if (exp > 0) {
            ((ExperienceOrb) getWorld().spawnEntity(location, EntityType.EXPERIENCE_ORB)).setExperience(exp);
        }
    }

    /** An effect of a type already active is not replaced. */
    public boolean addPotionEffect(PotionEffect effect) {
        if (effects.containsKey(effect.getType())) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }
    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<PotionEffect>(effects.values()); }
}
