// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.*;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The in-memory server: worlds, players, the plug-in from plugin.yml, events, commands and the
 * tick-driven scheduler. Each console action is a public method too; perform(line) runs one
 * console line. Exceptions from handlers, tasks and commands are printed and kept in getErrors().
 */
public class CraftServer implements Server {
    /** What an arrow from shoot does unless a handler changes it. */
    public static final double ARROW_DAMAGE = 6.0;

    private final File folder;
    private final MinecraftServer handle;
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<String, CraftWorld>();
    private final List<CraftPlayer> online = new ArrayList<CraftPlayer>();
    private final List<CraftEntity> entities = new ArrayList<CraftEntity>();
    private final List<Object[]> handlers = new ArrayList<Object[]>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<Throwable> errors = new ArrayList<Throwable>();
    private final CraftScheduler scheduler = new CraftScheduler();
    private final CraftScoreboardManager scoreboards = new CraftScoreboardManager();
    private final PrintStream out;
    private JavaPlugin plugin;
    private int maxPlayers = 20;
    private int nextEntityId = 1;
    private boolean stopping, stopped;

    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) { print("[Server] " + message); }
        public boolean hasPermission(String name) { return true; }
    };

    private final PluginManager pluginManager = new PluginManager() {
        public void registerEvents(Listener listener, Plugin owner) { register(listener, owner); }
        public void callEvent(Event event) { CraftServer.this.callEvent(event); }
    };

    /** Reads max-players and motd from server.properties in the folder; makes the world "world". */
    public CraftServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Properties props = new Properties();
        try (Reader r = new FileReader(new File(folder, "server.properties"))) {
            props.load(r);
        } catch (Exception e) {
            // no server.properties: the defaults
        }
        try {
            maxPlayers = Integer.parseInt(props.getProperty("max-players", "20").trim());
        } catch (NumberFormatException e) {
            maxPlayers = 20;
        }
        handle = new MinecraftServer(props.getProperty("motd", "A Minecraft Server"));
        scheduler.setErrorHandler(errors::add);
        createWorld("world");
    }

    /** Makes the server in the folder, sets it as Bukkit's, loads plugin.yml's main class and enables it. */
    public static CraftServer start(File serverFolder) {
        serverFolder.mkdirs();
        CraftServer server = new CraftServer(serverFolder, System.out);
        Bukkit.setServer(server);
        server.loadPlugin();
        return server;
    }

    private void loadPlugin() {
        Map<?, ?> desc;
        try (Reader r = new InputStreamReader(CraftServer.class.getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8)) {
            desc = (Map<?, ?>) new Yaml().load(r);
            plugin = (JavaPlugin) Class.forName((String) desc.get("main")).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            error("Could not load the plug-in from plugin.yml", e);
            return;
        }
        String name = String.valueOf(desc.get("name"));
        plugin.init(this, name, String.valueOf(desc.get("version")), new File(new File(folder, "plugins"), name));
        if (desc.get("commands") instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) desc.get("commands")).entrySet()) {
                PluginCommand command = new PluginCommand(String.valueOf(e.getKey()), plugin);
                if (e.getValue() instanceof Map && ((Map<?, ?>) e.getValue()).get("usage") != null) {
                    command.setUsage(String.valueOf(((Map<?, ?>) e.getValue()).get("usage")));
                }
                commands.put(command.getName().toLowerCase(), command);
            }
        }
        print("[Server] Enabling " + plugin);
        try {
            plugin.setEnabled(true);
        } catch (Throwable t) {
            error("Error occurred while enabling " + plugin, t);
        }
    }

    public void print(String line) {
        out.println(line);
    }

    /** Prints the message and stack trace and keeps the exception for getErrors(). */
    public void error(String message, Throwable t) {
        errors.add(t);
        print("[Server] " + message);
        t.printStackTrace(out);
    }

    /** Every exception caught from a handler, a task or a command, in order. */
    public List<Throwable> getErrors() { return errors; }

    private void register(Listener listener, Plugin owner) {
        LinkedHashSet<Method> methods = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method m : methods) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                handlers.add(new Object[] {listener, owner, m});
            }
        }
    }

    /**
     * Runs every handler whose parameter type is the event's class or a superclass of it, in
     * registration order. One that throws is reported and the next one runs.
     */
    public <T extends Event> T callEvent(T event) {
        for (Object[] h : new ArrayList<Object[]>(handlers)) {
            Method m = (Method) h[2];
            if (!m.getParameterTypes()[0].isInstance(event) || !((Plugin) h[1]).isEnabled()) {
                continue;
            }
            try {
                m.invoke(h[0], event);
            } catch (InvocationTargetException e) {
                error("Could not pass event " + event.getEventName() + " to " + h[1], e.getCause());
            } catch (IllegalAccessException e) {
                error("Could not pass event " + event.getEventName() + " to " + h[1], e);
            }
        }
        return event;
    }

    public MinecraftServer getServer() { return handle; }
    public String getMotd() { return handle.getMotd(); }
    public int getMaxPlayers() { return maxPlayers; }
    public PluginManager getPluginManager() { return pluginManager; }
    public CraftScheduler getScheduler() { return scheduler; }
    public CraftScoreboardManager getScoreboardManager() { return scoreboards; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }
    /** All non-player entities ever spawned (removed ones included), for the worlds. */
    public List<CraftEntity> getEntities() { return entities; }
    public int nextEntityId() { return nextEntityId++; }
    public boolean isStopped() { return stopped; }
    /** Bukkit.shutdown(): the server stops after the running tick or action. */
    public void shutdown() { stopping = true; }

    /** A copy, so it may be iterated while players are kicked. */
    public List<CraftPlayer> getOnlinePlayers() {
        return new ArrayList<CraftPlayer>(online);
    }

    public CraftPlayer getPlayerExact(String name) {
        for (CraftPlayer p : online) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    /** The exact name, else the online player whose name starts with it and is shortest. */
    public CraftPlayer getPlayer(String name) {
        CraftPlayer found = getPlayerExact(name);
        for (CraftPlayer p : online) {
            if (found == null && p.getName().toLowerCase().startsWith(name.toLowerCase())
                    || found != null && !found.getName().equalsIgnoreCase(name) && p.getName().toLowerCase().startsWith(name.toLowerCase()) && p.getName().length() < found.getName().length()) {
                found = p;
            }
        }
        return found;
    }

    /** Null for an unknown name; a null name throws, as on a real server. */
    public CraftWorld getWorld(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        return worlds.get(name.toLowerCase());
    }

    public List<World> getWorlds() {
        return new ArrayList<World>(worlds.values());
    }

    /** Drops the world with its blocks and entities; refused for the first world and one with players. */
    public boolean unloadWorld(World world, boolean save) {
        if (world == null || worlds.get(world.getName().toLowerCase()) != world || getWorlds().get(0) == world || !world.getPlayers().isEmpty()) {
            return false;
        }
        worlds.remove(world.getName().toLowerCase());
        print("[Server] Unloaded world " + world.getName() + (save ? "" : " without saving"));
        return true;
    }

    public int broadcastMessage(String message) {
        List<CraftPlayer> players = getOnlinePlayers();
        for (CraftPlayer p : players) {
            p.sendMessage(message);
        }
        if (players.isEmpty()) {
            print("[Server] (broadcast to nobody) " + message);
        }
        return players.size();
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0 || size <= 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        return new CraftInventory(owner, size, title);
    }

    /** The player leaves: PlayerQuitEvent while still online, then the quit message to the others. */
    public void disconnect(CraftPlayer p) {
        if (online.contains(p)) {
            p.closeInventory();
            PlayerQuitEvent ev = callEvent(new PlayerQuitEvent(p, ChatColor.YELLOW + p.getName() + " left the game"));
            online.remove(p);
            p.setOnline(false);
            if (ev.getQuitMessage() != null) {
                broadcastMessage(ev.getQuitMessage());
            }
        }
    }

    // ---- the console actions

    /** Runs one console line; see the README for the actions. */
    public void perform(String line) {
        line = line.trim();
        if (line.isEmpty()) {
            return;
        }
        print("> " + line);
        String[] a = line.split("\\s+");
        try {
            switch (stopped ? "" : a[0]) {
                case "": print("[Server] The server is stopped"); break;
                case "join": join(a[1], Arrays.copyOfRange(a, 2, a.length)); break;
                case "quit": quit(a[1]); break;
                case "world": createWorld(a[1]); break;
                case "setblock": setblock(a[1], num(a[2]), num(a[3]), num(a[4]), a[5]); break;
                case "spawn": spawn(a[1], dbl(a[2]), dbl(a[3]), dbl(a[4]), EntityType.valueOf(a[5].toUpperCase())); break;
                case "tick": tick(num(a[1])); break;
                case "look": look(a[1]); break;
                case "stop": stop(); break;
                default: playerAction(a, line.substring(a[0].length()).trim());
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            print("[Server] Bad action \"" + line + "\": " + e);
        }
        if (stopping) {
            stop();
        }
    }

    private static int num(String s) {
        return Integer.parseInt(s);
    }

    private static double dbl(String s) {
        return Double.parseDouble(s);
    }

    private void playerAction(String[] a, String rest) {
        String name = a[0];
        String verb = a.length > 1 ? a[1] : "";
        switch (verb.startsWith("/") ? "/" : verb) {
            case "/": command(name, rest); break;
            case "say": say(name, rest.substring(3).trim()); break;
            case "tp": tp(name, dbl(a[2]), dbl(a[3]), dbl(a[4]), a.length > 5 ? a[5] : null); break;
            case "hold": hold(name, num(a[2])); break;
            case "use": use(name); break;
            case "rightclick": rightclick(name, num(a[2]), num(a[3]), num(a[4])); break;
            case "place": place(name, num(a[2]), num(a[3]), num(a[4])); break;
            case "break": breakBlock(name, num(a[2]), num(a[3]), num(a[4])); break;
            case "click": click(name, num(a[2])); break;
            case "attack": attack(name, a[2], a.length > 3 ? dbl(a[3]) : 1); break;
            case "shoot": shoot(name, a[2]); break;
            case "drop": drop(name); break;
            case "interact": interact(name, a[2]); break;
            default: print("[Server] Unknown action: " + name + " " + rest);
        }
    }

    /** The online player who acts; null (and a printed reason) when offline, or dead for a deed that needs life. */
    private CraftPlayer actor(String name, boolean mustLive) {
        CraftPlayer p = getPlayerExact(name);
        if (p == null || (mustLive && p.isDead())) {
            print("[Server] " + name + (p == null ? " is not online" : " is dead and cannot do that"));
            return null;
        }
        return p;
    }

    private static ItemStack held(CraftPlayer p) {
        return p.getInventory().getItem(p.getInventory().getHeldItemSlot());
    }

    /**
     * PlayerLoginEvent (starting out refused as full with max-players online); if allowed the
     * player joins: PlayerJoinEvent and its message. Null when refused or the name is online.
     */
    public CraftPlayer join(String name, String... permissions) {
        if (getPlayerExact(name) != null) {
            print("[Server] " + name + " is already online");
            return null;
        }
        CraftPlayer p = new CraftPlayer(this, name, getWorlds().get(0).getSpawnLocation(), scoreboards.getMainScoreboard(), permissions);
        PlayerLoginEvent login = new PlayerLoginEvent(p, "localhost", InetAddress.getLoopbackAddress());
        if (online.size() >= maxPlayers) {
            login.disallow(PlayerLoginEvent.Result.KICK_FULL, "The server is full!");
        }
        if (callEvent(login).getResult() != PlayerLoginEvent.Result.ALLOWED) {
            print("[" + name + "] login refused (" + login.getResult() + "): " + login.getKickMessage());
            return null;
        }
        online.add(p);
        p.setOnline(true);
        print("[Server] " + name + " joined as entity " + p.getEntityId());
        PlayerJoinEvent ev = callEvent(new PlayerJoinEvent(p, ChatColor.YELLOW + name + " joined the game"));
        if (ev.getJoinMessage() != null) {
            broadcastMessage(ev.getJoinMessage());
        }
        return p;
    }

    public boolean quit(String name) {
        CraftPlayer p = actor(name, false);
        if (p != null) {
            disconnect(p);
        }
        return p != null;
    }

    /**
     * "/name args": PlayerCommandPreprocessEvent, then unless cancelled the command's executor
     * (an unknown name is answered). False when no executor ran.
     */
    public boolean command(String name, String line) {
        CraftPlayer p = actor(name, false);
        PlayerCommandPreprocessEvent ev = p == null ? null : callEvent(new PlayerCommandPreprocessEvent(p, line.startsWith("/") ? line : "/" + line));
        if (ev == null || ev.isCancelled()) {
            return false;
        }
        String[] parts = ev.getMessage().substring(1).split(" ");
        PluginCommand command = commands.get(parts[0].toLowerCase());
        if (command == null) {
            p.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            command.execute(p, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable t) {
            error("Unhandled exception executing command '" + parts[0] + "' in plugin " + command.getPlugin().getName(), t);
            p.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
        return true;
    }

    /** Chat: AsyncPlayerChatEvent, then each recipient gets the formatted line. */
    public AsyncPlayerChatEvent say(String name, String text) {
        CraftPlayer p = actor(name, false);
        if (p == null) {
            return null;
        }
        AsyncPlayerChatEvent ev = callEvent(new AsyncPlayerChatEvent(true, p, text, new LinkedHashSet<Player>(online)));
        if (ev.isCancelled()) {
            print("[Server] The chat line of " + name + " was cancelled: " + text);
            return ev;
        }
        try {
            String chat = String.format(ev.getFormat(), p.getDisplayName(), ev.getMessage());
            for (Player r : ev.getRecipients()) {
                r.sendMessage(chat);
            }
        } catch (RuntimeException e) {
            error("Could not format the chat line of " + name, e);
        }
        return ev;
    }

    /** Teleports the player (within its own world when world is null); false when that fails. */
    public boolean tp(String name, double x, double y, double z, String world) {
        CraftPlayer p = actor(name, true);
        World w = p == null ? null : world == null ? p.getWorld() : getWorld(world);
        boolean done = w != null && p.teleport(new Location(w, x, y, z, p.getLocation().getYaw(), p.getLocation().getPitch()));
        if (!done) {
            print("[Server] Could not teleport " + name + (w == null ? ": no world " + world : ""));
        }
        return done;
    }

    public void hold(String name, int slot) {
        CraftPlayer p = actor(name, false);
        if (p != null) {
            p.getInventory().setHeldItemSlot(slot);
        }
    }

    /** Right-click into the air with the held item (nothing happens with an empty hand). */
    public PlayerInteractEvent use(String name) {
        CraftPlayer p = actor(name, true);
        if (p == null || held(p) == null) {
            print("[Server] " + name + " uses nothing");
            return null;
        }
        return callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, held(p), null));
    }

    /** Right-click on the block at x y z of the player's world, with the held item (or none). */
    public PlayerInteractEvent rightclick(String name, int x, int y, int z) {
        CraftPlayer p = actor(name, true);
        return p == null ? null : callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, held(p), p.getWorld().getBlockAt(x, y, z)));
    }

    private boolean mayBuild(CraftPlayer p) {
        if (p != null && p.getGameMode() == GameMode.ADVENTURE) {
            print("[Server] " + p.getName() + " cannot build in " + p.getGameMode() + " mode");
        }
        return p != null && (p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.CREATIVE);
    }

    /**
     * The held block (its data value as block data) is set, then BlockPlaceEvent; if cancelled the
     * old block comes back, else one item is used up (not in creative). Not in adventure mode.
     */
    public BlockPlaceEvent place(String name, int x, int y, int z) {
        CraftPlayer p = actor(name, true);
        if (!mayBuild(p) || held(p) == null || !held(p).getType().isBlock()) {
            print("[Server] " + name + " places nothing");
            return null;
        }
        ItemStack hand = held(p);
        Block block = p.getWorld().getBlockAt(x, y, z);
        Material oldType = block.getType();
        byte oldData = block.getData();
        block.setType(hand.getType());
        block.setData((byte) hand.getDurability());
        BlockPlaceEvent ev = callEvent(new BlockPlaceEvent(block, p.getWorld().getBlockAt(x, y - 1, z), hand, p, true));
        if (ev.isCancelled() || !ev.canBuild()) {
            block.setType(oldType);
            block.setData(oldData);
            print("[Server] The placement of " + hand.getType() + " by " + name + " was cancelled");
        } else {
            print("[Server] " + name + " placed " + block);
            if (p.getGameMode() != GameMode.CREATIVE) {
                hand.setAmount(hand.getAmount() - 1);
                if (hand.getAmount() == 0) {
                    p.getInventory().setItemInHand(null);
                }
            }
        }
        return ev;
    }

    /** BlockBreakEvent; unless cancelled the block becomes AIR. Not in adventure mode. */
    public BlockBreakEvent breakBlock(String name, int x, int y, int z) {
        CraftPlayer p = actor(name, true);
        Block block = mayBuild(p) ? p.getWorld().getBlockAt(x, y, z) : null;
        if (block == null || block.getType() == Material.AIR) {
            print("[Server] " + name + " breaks nothing");
            return null;
        }
        BlockBreakEvent ev = callEvent(new BlockBreakEvent(block, p));
        print("[Server] " + (ev.isCancelled() ? "Breaking " + block + " by " + name + " was cancelled" : name + " broke " + block));
        if (!ev.isCancelled()) {
            block.setType(Material.AIR);
        }
        return ev;
    }

    /**
     * A left click on a slot of the open inventory; slots past its size reach the player's own
     * (size + 0-26 its slots 9-35, size + 27-35 the hotbar). With none open, slot is the player's
     * own slot (0-8 hotbar, 9-35, 36-39 armour), whose raw slot differs. Unless cancelled the
     * item moves between slot and cursor.
     */
    public InventoryClickEvent click(String name, int slot) {
        CraftPlayer p = actor(name, true);
        if (p == null) {
            return null;
        }
        Inventory top = p.getOpenTopInventory();
        Inventory clicked = top != null && slot < top.getSize() ? top : p.getInventory();
        int index = slot;
        int raw = slot < 9 ? slot + 36 : slot < 36 ? slot : 44 - slot;
        if (top != null) {
            raw = slot;
            index = clicked == top ? slot : slot - top.getSize() < 27 ? slot - top.getSize() + 9 : slot - top.getSize() - 27;
        }
        if (slot < 0 || slot >= (top == null ? 40 : top.getSize() + 36)) {
            throw new IllegalArgumentException("No slot " + slot + " in the view of " + name);
        }
        InventoryClickEvent ev = callEvent(new InventoryClickEvent(p, top != null ? top : p.getInventory(), clicked, index, raw));
        if (ev.isCancelled() || p.getOpenTopInventory() != top) {
            return ev;
        }
        ItemStack current = clicked.getItem(index);
        ItemStack cursor = p.getItemOnCursor().getType() == Material.AIR ? null : p.getItemOnCursor();
        clicked.setItem(index, cursor);
        p.setItemOnCursor(current);
        return ev;
    }

    /**
     * The target of attack, shoot and interact: a player of that name, or the nearest entity in
     * the actor's world whose colour-stripped name it is (first when entityFirst).
     */
    private Entity target(CraftPlayer actor, String name, boolean entityFirst) {
        Entity entity = null;
        double best = Double.MAX_VALUE;
        for (Entity e : actor == null ? new ArrayList<Entity>() : actor.getWorld().getEntities()) {
            double d = e.getLocation().distanceSquared(actor.getLocation());
            if (!(e instanceof Player) && name.equalsIgnoreCase(ChatColor.stripColor(e.getName())) && d < best) {
                best = d;
                entity = e;
            }
        }
        Entity player = getPlayerExact(name);
        Entity found = entity != null && (entityFirst || player == null) ? entity : player;
        if (found == null && actor != null) {
            print("[Server] Nothing called " + name + " is there for " + actor.getName());
        }
        return found;
    }

    /** EntityDamageByEntityEvent with the player as damager (then damage, death); null when nothing could be hurt. */
    public EntityDamageEvent attack(String name, String target, double damage) {
        CraftPlayer p = actor(name, true);
        Entity t = target(p, target, false);
        if (t == null) {
            return null;
        }
        EntityDamageEvent ev = t instanceof CraftLivingEntity ? ((CraftLivingEntity) t).hurt(p, DamageCause.ENTITY_ATTACK, damage)
                : callEvent(new EntityDamageByEntityEvent(p, t, DamageCause.ENTITY_ATTACK, damage));
        if (ev != null && !ev.isCancelled() && !(t instanceof CraftLivingEntity)) {
            t.remove();
        }
        if (ev == null || ev.isCancelled()) {
            print("[Server] " + target + (ev == null ? " cannot be hurt" : " was not hurt: the attack was cancelled"));
        }
        return ev;
    }

    /**
     * An arrow lands at the target: ProjectileHitEvent, then EntityDamageByEntityEvent with the
     * arrow as damager (ARROW_DAMAGE) and its shooter as the killer; then the arrow is gone.
     */
    public EntityDamageEvent shoot(String name, String target) {
        CraftPlayer p = actor(name, true);
        Entity t = target(p, target, false);
        if (t == null) {
            return null;
        }
        CraftArrow arrow = (CraftArrow) t.getWorld().spawnEntity(t.getLocation(), EntityType.ARROW);
        arrow.setShooter(p);
        print("[Server] " + name + " shoots an arrow at " + target);
        callEvent(new ProjectileHitEvent(arrow));
        EntityDamageEvent ev = t instanceof CraftLivingEntity ? ((CraftLivingEntity) t).hurt(arrow, DamageCause.PROJECTILE, ARROW_DAMAGE) : null;
        if (ev != null && ev.isCancelled()) {
            print("[Server] " + target + " was not hurt: the arrow's damage was cancelled");
        }
        arrow.remove();
        return ev;
    }

    /** One of the held item is dropped: PlayerDropItemEvent; if cancelled it comes back. */
    public PlayerDropItemEvent drop(String name) {
        CraftPlayer p = actor(name, true);
        ItemStack hand = p == null ? null : held(p);
        if (hand == null) {
            print("[Server] " + name + " drops nothing");
            return null;
        }
        ItemStack one = hand.clone();
        one.setAmount(1);
        hand.setAmount(hand.getAmount() - 1);
        if (hand.getAmount() == 0) {
            p.getInventory().setItemInHand(null);
        }
        Item item = p.getWorld().dropItem(p.getLocation(), one);
        PlayerDropItemEvent ev = callEvent(new PlayerDropItemEvent(p, item));
        if (ev.isCancelled()) {
            item.remove();
            if (held(p) == null) {
                p.getInventory().setItemInHand(one);
            } else {
                p.getInventory().addItem(one);
            }
        }
        print("[Server] " + (ev.isCancelled() ? "The drop of " + CraftItemStack.describe(one) + " by " + name + " was cancelled" : name + " dropped " + CraftItemStack.describe(one)));
        return ev;
    }

    /** Right-click on an entity (a corpse before a player of that name): PlayerInteractAtEntityEvent. */
    public PlayerInteractAtEntityEvent interact(String name, String target) {
        CraftPlayer p = actor(name, true);
        Entity t = target(p, target, true);
        return t == null ? null : callEvent(new PlayerInteractAtEntityEvent(p, t));
    }

    public CraftWorld createWorld(String name) {
        if (!worlds.containsKey(name.toLowerCase())) {
            worlds.put(name.toLowerCase(), new CraftWorld(this, name));
            print("[Server] Created world " + name);
        }
        return worlds.get(name.toLowerCase());
    }

    /** spec is MATERIAL or MATERIAL:DATA. */
    public void setblock(String world, int x, int y, int z, String spec) {
        String[] s = spec.split(":");
        Material type = Material.matchMaterial(s[0]);
        if (type == null || !type.isBlock() || getWorld(world) == null) {
            throw new IllegalArgumentException("No block type " + s[0] + " or no world " + world);
        }
        getWorld(world).setBlockAt(x, y, z, type, (byte) (s.length > 1 ? num(s[1]) : 0));
    }

    /** A natural spawn: CreatureSpawnEvent with reason NATURAL for a living thing. */
    public Entity spawn(String world, double x, double y, double z, EntityType type) {
        CraftWorld w = getWorld(world);
        if (w == null) {
            throw new IllegalArgumentException("No world " + world);
        }
        return w.spawn(new Location(w, x, y, z), type, SpawnReason.NATURAL);
    }

    /** Advances n ticks; after a tick in which Bukkit.shutdown() was called, the server stops. */
    public void tick(int n) {
        for (int i = 0; i < n && !stopped; i++) {
            scheduler.tick();
            if (stopping) {
                stop();
            }
        }
    }

    /** Prints and returns the online player's state. */
    public String look(String name) {
        CraftPlayer p = getPlayerExact(name);
        String text = p == null ? "[Server] No player " + name + "\n" : p.describe();
        out.print(text);
        return text;
    }

    /** Disables the plug-in once (onDisable), stops the scheduler and disconnects whoever is left. */
    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        stopping = true;
        print("[Server] Stopping the server");
        if (plugin != null && plugin.isEnabled()) {
            try {
                plugin.setEnabled(false);
            } catch (Throwable t) {
                error("Error occurred while disabling " + plugin, t);
            }
        }
        handlers.clear();
        scheduler.stop();
        for (CraftPlayer p : getOnlinePlayers()) {
            p.kickPlayer("Server closed");
        }
    }
}
