package de.dravalin.ttt;

import de.dravalin.ttt.mysql.MYSQL;

import java.io.File;
import java.sql.Statement;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.io.TempDir;

/**
 * The tests' one helper: the stand-in host with the plug-in enabled, a set-up arena for the map
 * Dust, and a started round. One JVM runs many servers, so the plug-in's static state and the
 * Stats table are reset before each start, as a new server process would find them.
 */
public final class TestServer {

	public static final String MAP = "Dust";
	/** The six round players; P1 may /start. */
	public static final String[] PLAYERS = {"P1", "P2", "P3", "P4", "P5", "P6"};

	private TestServer() {
	}

	/** A fresh server in the folder, with empty stats. */
	public static CraftServer start(File folder) throws Exception {
		if (MYSQL.getConnection() != null) {
			MYSQL.getConnection().close();
		}
		Data.alive.clear(); Data.TP.clear(); Data.DP.clear(); Data.Traitor.clear(); Data.Detektiv.clear();
		Data.Innocent.clear(); Data.Spectator.clear(); Data.Tester.clear(); Data.Bypass.clear(); Data.cooldown.clear();
		Data.getMap.clear(); Data.DPUNKE.clear(); Data.TPUNKE.clear(); Data.Role.clear(); Data.Roleinf.clear();
		Data.RESTART = 15; Data.LOBBYPHASE = 60; Data.SCHUTZPHASE = 30;
		Data.LOBBYPHASECANCEL = 0; Data.SCHUTZPHASECANCEL = 0; Data.WAITINGCANCEL = 0;
		CraftServer server = CraftServer.start(folder);
		try (Statement st = MYSQL.getConnection().createStatement()) {
			st.executeUpdate("DELETE FROM Stats");
		}
		return server;
	}

	/**
	 * Sets up Dust through the admin commands, as the README does, and restarts so that Dust is the
	 * round's map. Spawn i is at (2i-2, 64, 0); the tester is at 20 64 0 with barriers at 19/21 64 0
	 * and 20 64 1, lamps at 19/21 67 0, the way out at 20 64 5 and a stone button at 18 64 2.
	 */
	public static CraftServer arena(File folder) throws Exception {
		CraftServer setup = start(folder);
		setup.perform("world " + MAP);
		setup.perform("join Admin *");
		setup.perform("Admin /setlobby");
		for (int i = 1; i <= 6; i++) {
			setup.perform("Admin tp " + (2 * i - 2) + " 64 0 " + MAP);
			setup.perform("Admin /setspawn " + MAP + " " + i);
		}
		setup.perform("Admin tp 20 64 0 " + MAP);
		setup.perform("Admin /settesterinside " + MAP);
		setup.perform("Admin tp 20 64 5 " + MAP);
		setup.perform("Admin /settesteroutside " + MAP);
		setup.perform("Admin tp 19 64 0 " + MAP);
		setup.perform("Admin /settesterbarrier 1 " + MAP);
		setup.perform("Admin tp 21 64 0 " + MAP);
		setup.perform("Admin /settesterbarrier 2 " + MAP);
		setup.perform("Admin tp 20 64 1 " + MAP);
		setup.perform("Admin /settesterbarrier 3 " + MAP);
		setup.perform("Admin tp 19 67 0 " + MAP);
		setup.perform("Admin /setlamp 1 " + MAP);
		setup.perform("Admin tp 21 67 0 " + MAP);
		setup.perform("Admin /setlamp 2 " + MAP);
		setup.perform("Admin tp 18 64 2 " + MAP);
		setup.perform("Admin /setbutton " + MAP);
		setup.perform("Admin /addmap " + MAP);
		setup.stop();
		CraftServer server = start(folder);
		server.perform("world " + MAP);
		server.perform("setblock " + MAP + " 18 64 2 STONE_BUTTON");
		return server;
	}

	/** The six players join (P1 with ttt.start) and P1 cuts the countdown with /start. */
	public static void lobby(CraftServer server) {
		server.join("P1", "ttt.start");
		for (int i = 1; i < PLAYERS.length; i++) {
			server.join(PLAYERS[i]);
		}
		server.command("P1", "/start");
	}

	/** From the lobby to the protection phase (10 s countdown and the teleport). */
	public static void protection(CraftServer server) {
		lobby(server);
		server.tick(11 * 20);
	}

	/** From the lobby through the 30 s protection phase into the game. */
	public static void ingame(CraftServer server) {
		protection(server);
		server.tick(31 * 20);
	}

	/** Whether the player received a message containing the text. */
	public static boolean got(CraftPlayer p, String text) {
		return p.getMessages().stream().anyMatch(m -> m.contains(text));
	}

	/** The inventory slot of the item with this display name, or -1. */
	public static int slot(CraftPlayer p, String name) {
		for (int k = 0; k < 36; k++) {
			ItemStack x = p.getInventory().getItem(k);
			if (x != null && name.equals(x.getItemMeta().getDisplayName())) return k;
		}
		return -1;
	}

	/** The player buys shop item number item with /shop and holds it. */
	public static void buy(CraftServer s, CraftPlayer p, int item, String name) {
		s.command(p.getName(), "/shop");
		s.click(p.getName(), item);
		s.hold(p.getName(), slot(p, name));
	}

	/** Tests of a started round: a traitor t, the detective d and an innocent i, and no errors at the end. */
	public abstract static class Round {
		@TempDir protected File dir;
		protected CraftServer s;
		protected CraftWorld w;
		protected CraftPlayer t, d, i;
		protected String tn, dn, in;

		/** The protection phase, or with game the game itself. */
		protected void start(boolean game) throws Exception {
			s = arena(dir);
			w = s.getWorld(MAP);
			protection(s);
			if (game) {
				s.tick(31 * 20);
			}
			t = (CraftPlayer) Data.Traitor.get(0); d = (CraftPlayer) Data.Detektiv.get(0); i = (CraftPlayer) Data.Innocent.get(0);
			tn = t.getName(); dn = d.getName(); in = i.getName();
		}

		@AfterEach
		void clean() {
			Assertions.assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
		}
	}
}
