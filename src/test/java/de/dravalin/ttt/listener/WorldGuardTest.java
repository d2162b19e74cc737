/*
 * Checks block breaking, natural spawns and mob targeting. blockBreak and onlyCustomSpawns use
 * arena setups, while zombiesDoNotTarget starts a bare server with TestServer.start and only
 * creates Dust, so that rule holds without any game set up.
 */
package de.dravalin.ttt.listener;

import static org.junit.jupiter.api.Assertions.*;

import de.dravalin.ttt.TestServer;

import java.io.File;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityTargetEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldGuardTest {
	@TempDir File dir;

	// Breaking: survival refused and creative allowed in the lobby, everyone refused in game.
	@Test
	void blockBreak() throws Exception {
		CraftServer s = TestServer.arena(dir);
		TestServer.lobby(s);
		s.setblock("world", 3, 64, 3, "STONE");
		// P1's break is cancelled and the stone stays; P2 in creative breaks it to air.
		assertTrue(s.breakBlock("P1", 3, 64, 3).isCancelled());
		assertEquals(Material.STONE, s.getWorld("world").getTypeAt(3, 64, 3));
		s.getPlayerExact("P2").setGameMode(GameMode.CREATIVE);
		s.breakBlock("P2", 3, 64, 3);
		assertEquals(Material.AIR, s.getWorld("world").getTypeAt(3, 64, 3));
		// After 840 ticks play is in Dust, where neither P1 nor the creative P2 can remove the
		// stone.
		s.tick(840);
		s.setblock("Dust", 3, 64, 3, "STONE");
		s.breakBlock("P1", 3, 64, 3);
		// Creative is set again here because the round start puts players in SURVIVAL, as
		// LobbyphaseTest checks.
		s.getPlayerExact("P2").setGameMode(GameMode.CREATIVE);
		s.breakBlock("P2", 3, 64, 3);
		assertEquals(Material.STONE, s.getWorld("Dust").getTypeAt(3, 64, 3));
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}

	// A natural spawn in game adds nothing.
	@Test
	void onlyCustomSpawns() throws Exception {
		CraftServer s = TestServer.arena(dir);
		TestServer.ingame(s);
		CraftWorld w = s.getWorld("Dust");
		// The zombie spawned through s.spawn must be absent from w's entities afterwards.
		var z = s.spawn("Dust", 1, 64, 1, EntityType.ZOMBIE);
		assertFalse(w.getEntities().contains(z));
		assertTrue(s.getErrors().isEmpty(), s.getErrors().toString());
	}

	// Zombies never target anyone; other mobs may.
	@Test
	void zombiesDoNotTarget() throws Exception {
		CraftServer s = TestServer.start(dir);
		CraftWorld w = s.createWorld("Dust");
		Location at = new Location(w, 1, 64, 1);
		// Both events have a null target and the CLOSEST_PLAYER reason; the zombie's event is
		// cancelled, the creeper's is not.
		assertTrue(s.callEvent(new EntityTargetEvent(w.spawnEntity(at, EntityType.ZOMBIE), null, EntityTargetEvent.TargetReason.CLOSEST_PLAYER)).isCancelled());
		assertFalse(s.callEvent(new EntityTargetEvent(w.spawnEntity(at, EntityType.CREEPER), null, EntityTargetEvent.TargetReason.CLOSEST_PLAYER)).isCancelled());
	}
}
