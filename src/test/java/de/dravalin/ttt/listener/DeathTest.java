/*
 * Plays out kills in a running round and checks the results through the world, the Data lists and
 * MYSQLStats. The checks cover a named zombie as corpse, the respawn as a spectator in the world
 * named world, kill, death and karma counts, and corpse identification with the detective's stick.
 */
package de.dravalin.ttt.listener;

import static de.dravalin.ttt.TestServer.got;
import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.TestServer;
import de.dravalin.ttt.mysql.MYSQLStats;

import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Zombie;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DeathTest {
	@TempDir File dir;

	// A killed traitor: corpse, respawn, spectator, karma and stats, identification; innocent kills innocent costs karma.
	@Test
	void traitorKilledLeavesCorpseAndBecomesSpectator() throws Exception {
		CraftServer s = TestServer.arena(dir);
		TestServer.ingame(s);
		CraftPlayer i = (CraftPlayer) Data.Innocent.get(0), t = (CraftPlayer) Data.Traitor.get(0), d = (CraftPlayer) Data.Detektiv.get(0);
		Location at = t.getLocation();
		// 20 damage kills t. The corpse is the first Zombie in Dust, named §7 plus t's name,
		// standing exactly where t died.
		s.attack(i.getName(), t.getName(), 20);
		Entity corpse = s.getWorld("Dust").getEntities().stream().filter(e -> e instanceof Zombie).findFirst().get();
		assertEquals("§7" + t.getName(), corpse.getCustomName());
		assertEquals(0, corpse.getLocation().distance(at));
		// t is no longer dead after 6 ticks. After 5 more, 11 in all, t is a spectator in
		// ADVENTURE at (0.5, 64, 0.5) in world.
		s.tick(6);
		assertFalse(t.isDead());
		s.tick(5);
		assertTrue(Data.Spectator.contains(t) && t.getInventory().contains(Material.COMPASS) && t.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertEquals(GameMode.ADVENTURE, t.getGameMode());
		assertEquals(0, t.getLocation().distance(new Location(s.getWorld("world"), 0.5, 64, 0.5)));
		// Killing a traitor leaves i at karma 20 with one kill and gives t one death.
		assertEquals(20, MYSQLStats.getKarma(i));
		assertEquals(1, MYSQLStats.getKills(i));
		assertEquals(1, MYSQLStats.getDeaths(t));
		s.hold(d.getName(), d.getInventory().first(Material.STICK));
		// The first stick click announces the role to other players; the second click only tells
		// the detective the corpse was already identified.
		s.interact(d.getName(), t.getName());
		assertTrue(got(i, "Die Leiche von §4") && got(i, "Er war ein §4Traitor"));
		s.interact(d.getName(), t.getName());
		assertTrue(got(d, "bereits Identifiziert"));
		CraftPlayer i2 = (CraftPlayer) Data.Innocent.get(1);
		// Killing an innocent drops i from 20 to 10 karma, adds no kill and gives i2 no death.
		s.attack(i.getName(), i2.getName(), 20);
		assertEquals(10, MYSQLStats.getKarma(i));
		assertEquals(1, MYSQLStats.getKills(i));
		assertEquals(0, MYSQLStats.getDeaths(i2));
		// The traitor list is read again after t's death; killing the detective leaves t2 at karma
		// 10.
		CraftPlayer t2 = (CraftPlayer) Data.Traitor.get(0);
		s.attack(t2.getName(), d.getName(), 20);
		assertEquals(10, MYSQLStats.getKarma(t2));
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}
}
