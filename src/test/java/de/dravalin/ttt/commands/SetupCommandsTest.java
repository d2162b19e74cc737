package de.dravalin.ttt.commands;

import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;
import de.dravalin.ttt.TestServer;
import de.dravalin.ttt.methods.Spawns;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SetupCommandsTest {
	@TempDir File dir;
	static final String[] CMDS = {"/setlobby", "/setspawn Dust 1", "/settesterinside Dust", "/settesteroutside Dust",
			"/settesterbarrier 1 Dust", "/setlamp 1 Dust", "/setbutton Dust"};

	static Location at(double x, double y, double z) {
		return new Location(Bukkit.getWorld("Dust"), x, y, z);
	}

	// The points TestServer.arena set through the commands are read back through Spawns after the restart.
	@Test
	void pointsReadBack() throws Exception {
		TestServer.arena(dir);
		assertEquals(new Location(Bukkit.getWorld("world"), 0.5, 64, 0.5), Spawns.getLobby());
		assertEquals(at(4, 64, 0), Spawns.getSpawn(3, "Dust"));
		assertEquals(at(20, 64, 0), Spawns.getTester("Dust"));
		assertEquals(at(20, 64, 5), Spawns.getRaus("Dust"));
		assertEquals(at(20, 64, 1), Spawns.getTesterBarrier(3, "Dust"));
		assertEquals(at(21, 67, 0), Spawns.getLamp(2, "Dust"));
		assertEquals(at(18, 64, 2), Spawns.getButton("Dust"));
	}

	// Without the permission each of the seven answers the no-permission line and writes nothing; the unset lobby reads as 0,0,0.
	@Test
	void noPermission() throws Exception {
		CraftServer s = TestServer.start(dir);
		assertEquals(new Location(null, 0, 0, 0), Spawns.getLobby());
		s.createWorld("Dust");
		CraftPlayer p = s.join("X");
		s.tp("X", 3, 64, 3, "Dust");
		for (String c : CMDS) {
			s.command("X", c);
		}
		assertEquals(7, p.getMessages().stream().filter(Data.getNoPermission()::equals).count());
		assertEquals(Set.of("Setup", "Maps"), Main.getInstance().getConfig().getKeys(false));
	}

	// A wrong argument count answers each command's usage line.
	@Test
	void usage() throws Exception {
		CraftServer s = TestServer.start(dir);
		CraftPlayer p = s.join("A", "*");
		for (String c : CMDS) {
			s.command("A", c + " x");
			assertTrue(TestServer.got(p, "§3Bitte benutze §e" + c.split(" ")[0]), c);
		}
	}

	// /addmap keeps the maps in the config; after a restart Data.maps holds them and the map is one of them.
	@Test
	void addmap() throws Exception {
		CraftServer s = TestServer.start(dir);
		s.join("A", "*");
		s.command("A", "/addmap Dust");
		s.command("A", "/addmap Mirage");
		s.stop();
		TestServer.start(dir);
		List<String> maps = List.of("Dust", "Mirage");
		assertEquals(maps, Data.maps);
		assertEquals(maps, Main.getInstance().getConfig().getStringList("Maps"));
		assertTrue(maps.contains(Data.getMap.get("MAP")));
	}
}
