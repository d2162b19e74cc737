/*
 * Holds the plugin's shared, static game state: player lists by role or status, per-name maps,
 * phase timers and the current State. Commands and listeners read and write these fields directly.
 * Main fills maps and sets the state on enable, and other classes change the lists and counters in
 * place.
 */
package de.dravalin.ttt;

import de.dravalin.ttt.gamestate.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;

public class Data {

    private static String Prefix = " §4TTT §7• ";
    /**
     * Built once from Prefix when the class loads, so it starts with the same text that getPrefix
     * returns.
     */
    private static String noperm = Prefix + "§cDu hast dafür keine Rechte!";

    public static ArrayList<Player> alive = new ArrayList<>();
    public static ArrayList<Player> TP = new ArrayList<>();
    public static ArrayList<Player> DP = new ArrayList<>();
    public static ArrayList<Player> Traitor = new ArrayList<>();
    public static ArrayList<Player> Detektiv = new ArrayList<>();
    public static ArrayList<Player> Innocent = new ArrayList<>();
    public static ArrayList<Player> Spectator = new ArrayList<>();
    /**
     * A copy-on-write list, so a loop over it sees a fixed snapshot and does not throw while
     * entries are added or removed.
     */
    public static CopyOnWriteArrayList<Player> Tester = new CopyOnWriteArrayList<>();
    public static ArrayList<Player> Bypass = new ArrayList<>();
    public static List<String> maps = new ArrayList<>();
    public static ArrayList<Player> cooldown = new ArrayList<Player>();


    public static HashMap<String, String> getMap = new HashMap<>();
    public static HashMap<String, Integer> DPUNKE = new HashMap<>();
    public static HashMap<String, Integer> TPUNKE = new HashMap<>();
    public static HashMap<String, Integer> Role = new HashMap<>();
    public static HashMap<String, Integer> Roleinf = new HashMap<>();


    /**
     * Null until setState is first called; Main sets it to LOBBYPHASE during enable.
     */
    private static State Gamestate;

    public static int RESTART = 15;
    public static int zeit = 40;
    public static int LOBBYPHASE = 60;
    public static int SCHUTZPHASE = 30;
    public static int LOBBYPHASECANCEL;
    public static int SCHUTZPHASECANCEL;
    public static int WAITINGCANCEL;
    
    public static State getState() {
        return Gamestate;
    }

    public static void setState(State gs) {
        Gamestate = gs;
    }

    public static String getPrefix() {
        return Prefix;
    }

    public static String getNoPermission() {
        return noperm;
    }
    
}
