// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftCreeper;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftExperienceOrb;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftZombie;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;

/**
 * An in-memory world: blocks by coordinate (AIR where unset), its entities, and the explosions it
 * made. An explosion hurts living things within twice its power, less with distance.
 */
public class CraftWorld implements World {
    /** One createExplosion call. */
    public static final class Explosion {
        public final Location location;
        public final float power;

        Explosion(Location location, float power) {
            this.location = location;
            this.power = power;
        }

        @Override
        public String toString() { return "explosion at " + location + " power " + power; }
    }

    private final CraftServer server;
    private final String name;
    private final Map<String, byte[]> blocks = new HashMap<String, byte[]>();
    private final List<Explosion> explosions = new ArrayList<Explosion>();

    public CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() { return name; }
    /**
     * The spawn is fixed here, unlike Bukkit, where it is the spawn point kept in the world's data
     * and can be moved with setSpawnLocation.
     */
    public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }
    /**
     * Coordinates never set read as AIR here, whereas a real world holds loaded or generated
     * terrain.
     */
    public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }
    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }
    public List<Explosion> getExplosions() { return Collections.unmodifiableList(explosions); }

    public Material getTypeAt(int x, int y, int z) {
        byte[] b = blocks.get(x + "," + y + "," + z);
        return b == null ? Material.AIR : Material.values()[b[0]];
    }

    public byte getDataAt(int x, int y, int z) {
        byte[] b = blocks.get(x + "," + y + "," + z);
        return b == null ? 0 : b[1];
    }

    public void setBlockAt(int x, int y, int z, Material type, byte data) {
        if (type == Material.AIR) {
            blocks.remove(x + "," + y + "," + z);
        } else {
            blocks.put(x + "," + y + "," + z, new byte[] {(byte) type.ordinal(), data});
        }
    }

    /** The online players here, then the other entities here, in spawn order. */
    public List<Entity> getEntities() {
        List<Entity> out = new ArrayList<Entity>(getPlayers());
        for (CraftEntity e : server.getEntities()) {
            if (!e.isDead() && e.getWorld() == this) {
                out.add(e);
            }
        }
        return out;
    }

    public List<LivingEntity> getLivingEntities() {
        List<LivingEntity> out = new ArrayList<LivingEntity>();
        for (Entity e : getEntities()) {
            if (e instanceof LivingEntity) {
                out.add((LivingEntity) e);
            }
        }
        return out;
    }

    public List<Player> getPlayers() {
        List<Player> out = new ArrayList<Player>();
        for (Player p : server.getOnlinePlayers()) {
            if (p.getWorld() == this) {
                out.add(p);
            }
        }
        return out;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return spawn(location, type, SpawnReason.CUSTOM);
    }

    public LivingEntity spawnCreature(Location location, CreatureType type) {
        return (LivingEntity) spawnEntity(location, type.toEntityType());
    }

    /** A living entity goes through CreatureSpawnEvent first; if cancelled it is not added (and is dead). */
    public Entity spawn(Location location, EntityType type, SpawnReason reason) {
        Location at = location.clone();
        at.setWorld(this);
        CraftEntity e;
        switch (type) {
            case ZOMBIE: e = new CraftZombie(server, at); break;
            case CREEPER: e = new CraftCreeper(server, at); break;
            case ARROW: e = new CraftArrow(server, at); break;
            case EXPERIENCE_ORB: e = new CraftExperienceOrb(server, at); break;
            case PLAYER:
            case DROPPED_ITEM: throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
            default: e = type.isAlive() ? new CraftLivingEntity(server, type, at, UUID.randomUUID(), 0) : new CraftEntity(server, type, at, UUID.randomUUID());
        }
        if (e instanceof LivingEntity) {
            if (server.callEvent(new CreatureSpawnEvent((LivingEntity) e, reason)).isCancelled()) {
                e.remove();
                server.print("[Server] The spawn of " + e + " (" + reason + ") was cancelled");
                return e;
            }
            server.print("[Server] Spawned " + e + " at " + at);
        }
        server.getEntities().add(e);
        return e;
    }

    public Item dropItem(Location location, ItemStack item) {
        Location at = location.clone();
        at.setWorld(this);
        CraftItem e = new CraftItem(server, at, item.clone());
        server.getEntities().add(e);
        return e;
    }

    /** Recorded and printed; living things within 2 x power are hurt, less further away. No blocks break. */
    public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
        // setFire is ignored as well, so no fire is lit, unlike Bukkit, where true sets blocks
        // alight around the blast.
        Location at = new Location(this, x, y, z);
        explosions.add(new Explosion(at, power));
        server.print("[Server] Explosion in " + name + " at " + x + ", " + y + ", " + z + " with power " + power);
        for (LivingEntity e : getLivingEntities()) {
            double impact = 1 - e.getLocation().distance(at) / (2 * power);
            if (impact >= 0) {
                ((CraftLivingEntity) e).hurt(null, DamageCause.BLOCK_EXPLOSION, Math.floor((impact * impact + impact) * 8 * power + 1));
            }
        }
        return true;
    }

    /**
     * An empty body: nothing is shown, unlike Bukkit, which sends the effect to nearby players.
     */
    public void playEffect(Location location, Effect effect, int data) {
    }

    @Override
    public String toString() { return "CraftWorld{name=" + name + "}"; }
}
