// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * A player. Keeps what its client would show (messages, titles, last action bar, equipment
 * packets) and prints it as "[Name] ...". A dead player stays dead until spigot().respawn() and
 * cannot be teleported; creative players take no damage.
 */
public class CraftPlayer extends CraftLivingEntity implements Player {
    private final String name;
    private final Set<String> permissions = new HashSet<String>();
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer(this);
    private final EntityPlayer handle = new EntityPlayer(this);
    private GameMode gameMode = GameMode.SURVIVAL;
    private int food = 20;
    private boolean allowFlight, flying, online, kicked;
    private String kickReason, title, subtitle, actionBar;
    private Inventory openTop;
    private ItemStack cursor;
    private Scoreboard scoreboard;
    private final Set<Player> hidden = new LinkedHashSet<Player>();
    private final List<String> messages = new ArrayList<String>();
    private final Map<String, ItemStack> equipment = new LinkedHashMap<String, ItemStack>();

    /** Permissions are lower-cased; "*" holds them all. */
    public CraftPlayer(CraftServer server, String name, Location spawn, Scoreboard scoreboard, String... permissions) {
        // The UUID is always the offline-mode one derived from the name, unlike Bukkit in online
        // mode, where it comes from the player's account.
        super(server, EntityType.PLAYER, spawn, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), 0);
        this.name = name;
        this.scoreboard = scoreboard;
        for (String p : permissions) {
            this.permissions.add(p.toLowerCase());
        }
    }

    public EntityPlayer getHandle() { return handle; }
    @Override
    public String getName() { return name; }
    public String getDisplayName() { return name; }
    /** Set by the server when the player joins and leaves. */
    public void setOnline(boolean online) { this.online = online; }

    private void show(String line) {
        server.print("[" + name + "] " + line);
    }

    /** Kept and printed; to a player not connected (yet) it is only printed as not delivered. */
    public void sendMessage(String message) {
        if (message != null && !online) {
            show("(not connected, not delivered) " + message);
        } else if (message != null) {
            messages.add(message);
            show(message);
        }
    }

    /** From PlayerConnection.sendPacket: titles, chat or action bar (type 2), equipment. */
    public void receivePacket(Packet<?> packet) {
        if (!online) {
            return;
        }
        if (packet instanceof PacketPlayOutTitle) {
            PacketPlayOutTitle t = (PacketPlayOutTitle) packet;
            String text = t.getText() == null ? null : t.getText().c();
            switch (t.getAction()) {
                case TITLE: title = text; show("title: " + text); break;
                case SUBTITLE: subtitle = text; show("subtitle: " + text); break;
                default: break;
            }
        } else if (packet instanceof PacketPlayOutChat && ((PacketPlayOutChat) packet).getType() == 2) {
            String text = ((PacketPlayOutChat) packet).getText().c();
            if (!text.equals(actionBar)) {
                show("action bar: " + text);
            }
            actionBar = text;
        } else if (packet instanceof PacketPlayOutChat) {
            sendMessage(((PacketPlayOutChat) packet).getText().c());
        } else if (packet instanceof PacketPlayOutEntityEquipment) {
            PacketPlayOutEntityEquipment e = (PacketPlayOutEntityEquipment) packet;
            ItemStack item = CraftItemStack.asBukkitCopy(e.getItem());
            if (!item.equals(equipment.put(e.getEntityId() + ":" + e.getSlot(), item))) {
                show("sees entity " + e.getEntityId() + " wear in slot " + e.getSlot() + ": " + CraftItemStack.describe(item));
            }
        }
    }

    /** Prints the reason, and the player quits (PlayerQuitEvent). */
    public void kickPlayer(String message) {
        // No PlayerKickEvent is fired first, so a plug-in cannot cancel the kick as it can in
        // Bukkit.
        if (online) {
            kicked = true;
            kickReason = message;
            messages.add(message);
            show("kicked: " + message);
            server.disconnect(this);
        }
    }

    /**
     * playSound and playEffect have empty bodies here, whereas Bukkit sends them to the player's
     * client.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { }
    public void playEffect(Location location, Effect effect, int data) { }

    /** Every message, chat line, broadcast and kick text received, in order. */
    public List<String> getMessages() { return messages; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getActionBar() { return actionBar; }
    /** The latest equipment packet item per "entityId:slot". */
    public Map<String, ItemStack> getEquipmentPackets() { return equipment; }
    /** The open top inventory, or null when none is open. */
    public Inventory getOpenTopInventory() { return openTop; }
    public boolean isKicked() { return kicked; }
    public String getKickReason() { return kickReason; }

    /**
     * Bukkit gives "*" no special meaning and resolves permissions through attachments and
     * defaults; this fixed set with a wildcard is the stub's own.
     */
    public boolean hasPermission(String perm) { return permissions.contains("*") || permissions.contains(perm.toLowerCase()); }
    public void hidePlayer(Player player) { hidden.add(player); }
    public boolean canSee(Player player) { return !hidden.contains(player); }
    public Scoreboard getScoreboard() { return scoreboard; }

    public void setScoreboard(Scoreboard scoreboard) {
        if (scoreboard == null) {
            throw new IllegalArgumentException("Scoreboard cannot be null");
        }
        this.scoreboard = scoreboard;
    }

    public GameMode getGameMode() { return gameMode; }

    /** Creative may fly; another mode takes flight away. */
    public void setGameMode(GameMode mode) {
        // No PlayerGameModeChangeEvent is fired and a null mode is accepted, whereas Bukkit throws
        // on null and lets the event cancel the change.
        gameMode = mode;
        allowFlight = mode == GameMode.CREATIVE;
        flying = flying && allowFlight;
    }

    @Override
    protected boolean isInvulnerable() { return gameMode == GameMode.CREATIVE; }

    public boolean isFlying() { return flying; }
    public int getFoodLevel() { return food; }
    public void setFoodLevel(int value) { food = value; }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        flying = flying && flight;
    }

    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        flying = value;
    }

    /** Fails (false) when offline or dead. */
    @Override
    public boolean teleport(Location to) {
        // No PlayerTeleportEvent is fired, so a plug-in cannot cancel or redirect the teleport as
        // it can in Bukkit.
        return online && super.teleport(to);
    }

    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void setCollidesWithEntities(boolean value) { }

            /** Back to life at the first world's spawn with full health and food. */
            @Override
            public void respawn() {
                // No PlayerRespawnEvent is fired, so plug-ins cannot pick the respawn point as
                // they can in Spigot.
                if (dead && online) {
                    dead = false;
                    health = getMaxHealth();
                    food = 20;
                    killer = null;
                    location = server.getWorlds().get(0).getSpawnLocation();
                    show("respawned at " + location);
                }
            }
        };
    }

    /** PlayerDeathEvent with the inventory as drops; effects go, and the death message is broadcast. */
    @Override
    protected void die() {
        dead = true;
        health = 0;
        List<ItemStack> drops = new ArrayList<ItemStack>();
        for (int i = 0; i < 40; i++) {
            if (inventory.getItem(i) != null) {
                drops.add(inventory.getItem(i).clone());
            }
        }
        // The dropped experience is always 0 and the message has only these two forms, whereas
        // Bukkit derives both from the player's level and the vanilla death message.
        PlayerDeathEvent ev = server.callEvent(new PlayerDeathEvent(this, drops, 0, killer == null ? name + " died" : name + " was slain by " + killer.getName()));
        closeInventory();
        effects.clear();
        inventory.clear();
        inventory.setArmorContents(null);
        show("you died");
        if (ev.getDeathMessage() != null && !ev.getDeathMessage().isEmpty()) {
            server.broadcastMessage(ev.getDeathMessage());
        }
        dropAll(ev.getDrops(), ev.getDroppedExp());
    }

    public CraftInventoryPlayer getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    public ItemStack getItemOnCursor() { return cursor == null ? new ItemStack(Material.AIR, 0) : cursor; }
    public void setItemOnCursor(ItemStack item) { cursor = item == null || item.getType() == Material.AIR ? null : item.clone(); }

    public void openInventory(Inventory inv) {
        // No InventoryOpenEvent is fired here, so the opening cannot be cancelled as in Bukkit.
        closeInventory();
        openTop = inv;
        show("opened inventory \"" + inv.getTitle() + "\"");
    }

    /** The cursor item goes back into the player's inventory. */
    public void closeInventory() {
        // No InventoryCloseEvent is fired here, unlike Bukkit.
        if (cursor != null) {
            inventory.addItem(cursor);
            cursor = null;
        }
        if (openTop != null) {
            openTop = null;
            show("closed the inventory");
        }
    }

    /** What look prints. */
    public String describe() {
        StringBuilder b = new StringBuilder("[" + name + "] at " + location + (online ? "" : kicked ? ", kicked: " + kickReason : ", offline") + (dead ? ", dead" : ""));
        b.append("\n  game mode ").append(gameMode).append(", health ").append(health).append(", food ").append(food)
                .append(", flying ").append(flying).append(allowFlight ? " (may fly)" : "").append("\n  effects: ").append(effects.values())
                .append("\n  held slot ").append(inventory.getHeldItemSlot()).append("\n  inventory:\n").append(CraftInventory.describe(inventory, "    "))
                .append("  armour (boots, leggings, chestplate, helmet):");
        for (ItemStack a : inventory.getArmorContents()) {
            b.append(' ').append(CraftItemStack.describe(a)).append(';');
        }
        b.append("\n  cursor: ").append(CraftItemStack.describe(cursor)).append('\n');
        if (openTop != null) {
            b.append("  open inventory \"").append(openTop.getTitle()).append("\":\n").append(CraftInventory.describe(openTop, "    "));
        }
        Objective side = scoreboard.getObjective(DisplaySlot.SIDEBAR);
        b.append("  sidebar").append(side == null ? ": -" : " \"" + side.getDisplayName() + "\":").append('\n');
        List<Score> lines = new ArrayList<Score>();
        for (String entry : side == null ? Collections.<String>emptySet() : scoreboard.getEntries()) {
            if (side.getScore(entry).isScoreSet()) {
                lines.add(side.getScore(entry));
            }
        }
        Collections.sort(lines, (x, y) -> x.getScore() != y.getScore() ? y.getScore() - x.getScore() : x.getEntry().compareTo(y.getEntry()));
        for (Score s : lines) {
            Team team = scoreboard.getEntryTeam(s.getEntry());
            b.append("    ").append(s.getScore()).append(" | ").append(team == null ? "" : team.getPrefix()).append(s.getEntry()).append('\n');
        }
        b.append("  title: ").append(title).append(" / subtitle: ").append(subtitle).append("\n  action bar: ").append(actionBar)
                .append("\n  equipment packets: ").append(equipment).append("\n  hidden players:");
        for (Player p : hidden) {
            b.append(' ').append(p.getName());
        }
        return b.append('\n').toString();
    }

    @Override
    public String toString() { return "CraftPlayer{name=" + name + "}"; }
}
