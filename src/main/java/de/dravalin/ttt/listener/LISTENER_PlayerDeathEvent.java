/*
 * Processes a player's death in a round. The victim leaves the alive list and drops nothing, and
 * Death.setupDeath and Respawn.Respawn are called. The killer is scored by the pair of roles, with
 * karma sent to MYSQLStats and points to Data.TPUNKE or DPUNKE. The victim then joins the
 * spectator list, is hidden from the living and turned into a flying spectator in the lobby 10
 * ticks later. Scoreboards are refreshed and Winner.getWinner runs last. In RESTART, all online
 * players go to the lobby after 20 ticks.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;
import de.dravalin.ttt.gamestate.State;
import de.dravalin.ttt.methods.Death;
import de.dravalin.ttt.methods.ItemManager;
import de.dravalin.ttt.methods.MessageAPI;
import de.dravalin.ttt.methods.Respawn;
import de.dravalin.ttt.methods.ScoreboardManager;
import de.dravalin.ttt.methods.Spawns;
import de.dravalin.ttt.methods.Winner;
import de.dravalin.ttt.mysql.MYSQLStats;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Listener für einen Death Event
 */
public class LISTENER_PlayerDeathEvent implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player k = p.getKiller();
		// The victim is removed first, so the hide loop below never treats them as alive.
		Data.alive.remove(p);

		// A null death message suppresses the server-wide broadcast.
		e.setDeathMessage(null);

		if (e.getEntity() instanceof Creeper) {
			e.getDrops().clear();
			e.setDroppedExp(0);
		}

		if (Data.getState() == State.INGAME) {
			e.getDrops().clear();
			e.setDeathMessage(null);
			e.setDroppedExp(0);
			p.getInventory().clear();
			p.getInventory().setArmorContents(null);

			Death.setupDeath(p);

			Respawn.Respawn(p, 5);

			// k is null when no player caused the death, for example a fall. That case only counts
			// a death, with no karma change.
			if (k != null) {
				// Branches are tested in order and only the first match runs. Killing a fellow
				// innocent costs 10 karma and killing a detective costs 20; a detective pays the
				// same. Killing a traitor gives +20. A traitor gains +10 and 2 TPUNKE for an
				// innocent or detective victim. Traitor-on-traitor costs 40 and kicks the killer.
				// Kills and deaths are recorded only when exactly one side is a traitor.
				if (Data.Innocent.contains(k) && Data.Innocent.contains(p)) {
					MYSQLStats.removeKarma(k, 10);
					MessageAPI.sendTitle(k, 10, 20, 10, "§aInnocent", " §e-10 §cKarma");
					// Two seconds (40 ticks) later the same title shows again, with "Punkte" in
					// place of "Karma".
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						@Override
						public void run() {
							MessageAPI.sendTitle(k, 10, 20, 10, "§aInnocent", " §e-10 §cPunkte");
						}
					}, 40);
					// The victim leaves every role list, so the scoreboard loops and
					// Winner.getWinner no longer count them.
					Data.Traitor.remove(p);
					Data.Innocent.remove(p);
					Data.Detektiv.remove(p);
					p.sendMessage(Data.getPrefix() + "§3Du wurdest von §e" + k.getName() + " §3getötet");
				} else if (Data.Innocent.contains(k) && Data.Detektiv.contains(p)) {
					MYSQLStats.removeKarma(k, 20);
					MessageAPI.sendTitle(k, 10, 20, 10, "§9Detektive", " §e-20 §cKarma");
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						@Override
						public void run() {
							MessageAPI.sendTitle(k, 10, 20, 10, "§9Detektive", " §e-20 §cPunkte");
						}
					}, 40);
					Data.Traitor.remove(p);
					Data.Innocent.remove(p);
					Data.Detektiv.remove(p);
					p.sendMessage(Data.getPrefix() + "§3Du wurdest von §e" + k.getName() + "§3 getötet");
				} else if (Data.Innocent.contains(p) && Data.Detektiv.contains(k)) {
					MYSQLStats.removeKarma(k, 10);
					MessageAPI.sendTitle(k, 10, 20, 10, "§aInnocent", " §e-10 §cKarma");
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						@Override
						public void run() {
							MessageAPI.sendTitle(k, 10, 20, 10, "§aInnocent", " §e-10 §cPunkte");
						}
					}, 40);
					Data.Traitor.remove(p);
					Data.Innocent.remove(p);
					Data.Detektiv.remove(p);
					p.sendMessage(Data.getPrefix() + "§3Du wurdest von §e" + k.getName() + " §3getötet");
				} else if (Data.Detektiv.contains(p) && Data.Detektiv.contains(k)) {
					MYSQLStats.removeKarma(k, 20);
					MessageAPI.sendTitle(k, 10, 20, 10, "§9Detektive", " §e-20 §cKarma");
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						@Override
						public void run() {
							MessageAPI.sendTitle(k, 10, 20, 10, "§9Detektive", " §e-20 §cPunkte");
						}
					}, 40);
					Data.Traitor.remove(p);
					Data.Innocent.remove(p);
					Data.Detektiv.remove(p);
					p.sendMessage(Data.getPrefix() + "§3Du wurdest von §e" + k.getName() + "§3 getötet");
				} else if (Data.Traitor.contains(p) && Data.Innocent.contains(k)) {
					MYSQLStats.addKarma(k, 20);
					MessageAPI.sendTitle(k, 10, 20, 10, "§4Traitor", " §e+20 §aKarma");
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						@Override
						public void run() {
							MessageAPI.sendTitle(k, 10, 20, 10, "§4Traitor", " §e+20 §aPunkte");
						}
					}, 40);
					Data.Traitor.remove(p);
					Data.Innocent.remove(p);
					Data.Detektiv.remove(p);
					MYSQLStats.addKills(k, 1);
					MYSQLStats.addDeaths(p, 1);
					p.sendMessage(Data.getPrefix() + "§3Du wurdest " + k.getName() + " §3getötet");
				}else if (Data.Traitor.contains(k) && Data.Innocent.contains(p)) {
					MYSQLStats.addKarma(k, 10);
					// Adds 2 to the killer's entry keyed by name, for example 3 becomes 5.
					Data.TPUNKE.put(k.getName(), Data.TPUNKE.get(k.getName()) + 2);
					MessageAPI.sendTitle(k, 10, 20, 10, "§aInnocent", " §e+10 §aKarma");
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						@Override
						public void run() {
							MessageAPI.sendTitle(k, 10, 20, 10, "§aInnocent", " §e+10 §aPunkte");
						}
					}, 40);
					Data.Traitor.remove(p);
					Data.Innocent.remove(p);
					Data.Detektiv.remove(p);
					MYSQLStats.addKills(k, 1);
					MYSQLStats.addDeaths(p, 1);
					p.sendMessage(Data.getPrefix() + "§3Du wurdest von §e" + k.getName() + "§3 getötet");
				}else if (Data.Traitor.contains(p) && Data.Detektiv.contains(k)) {
					MYSQLStats.addKarma(k, 20);
					// Detectives get their 2 points in DPUNKE, separate from the traitor map.
					Data.DPUNKE.put(k.getName(), Data.DPUNKE.get(k.getName()) + 2);
					MessageAPI.sendTitle(k, 10, 20, 10, "§4Traitor", " §e+20 §aKarma");
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						@Override
						public void run() {
							MessageAPI.sendTitle(k, 10, 20, 10, "§4Traitor", " §e+20 §aPunkte");
						}
					}, 40);
					Data.Traitor.remove(p);
					Data.Innocent.remove(p);
					Data.Detektiv.remove(p);
					MYSQLStats.addKills(k, 1);
					MYSQLStats.addDeaths(p, 1);
					p.sendMessage(Data.getPrefix() + "§3Du wurdest von §e" + k.getName() + "§3 getötet");
				}else if (Data.Traitor.contains(k) && Data.Detektiv.contains(p)) {
					MYSQLStats.addKarma(k, 10);
					// This pair gives the traitor 2 points and a kill.
					Data.TPUNKE.put(k.getName(), Data.TPUNKE.get(k.getName()) + 2);
					MessageAPI.sendTitle(k, 10, 20, 10, "§9Detektive", " §e+10 §aKarma");
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						@Override
						public void run() {
							MessageAPI.sendTitle(k, 10, 20, 10, "§9Detektive", " §e+10 §aPunkte");
						}
					}, 40);
					Data.Traitor.remove(p);
					Data.Innocent.remove(p);
					Data.Detektiv.remove(p);
					MYSQLStats.addKills(k, 1);
					MYSQLStats.addDeaths(p, 1);
					p.sendMessage(Data.getPrefix() + "§3Du wurdest von §e" + k.getName() + "§3 getötet");
				}else if (Data.Traitor.contains(p) && Data.Traitor.contains(k)) {
					MYSQLStats.removeKarma(k, 40);
					MessageAPI.sendTitle(k, 10, 20, 10, "§cTraitor", " §e-40 §cKarma");
					Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
						@Override
						public void run() {
							MessageAPI.sendTitle(k, 10, 20, 10, "§cTraitor", " §e-40 §cPunkte");
						}
					}, 40);
					Data.Traitor.remove(p);
					Data.Innocent.remove(p);
					Data.Detektiv.remove(p);
					// A traitor who kills a fellow traitor loses 40 karma and is kicked, but no
					// kill or death is recorded.
					k.kickPlayer(Data.getPrefix() + "§cDu hast einen Traitor Kollegen getötet");
				}
			} else {
				MYSQLStats.addDeaths(p, 1);
				Data.Traitor.remove(p);
				Data.Innocent.remove(p);
				Data.Detektiv.remove(p);
			}
			// Every living player hides every spectator, including earlier ones again, so hiding
			// is reapplied on each death.
			Data.Spectator.add(p);
			for (Player all : Data.alive) {
				for (Player spectator : Data.Spectator) {
					all.hidePlayer(spectator);
				}
			}
			for (Player spectator : Data.Spectator) {
				ScoreboardManager.setScoreboardIngameNormal(spectator);
			}
			p.spigot().setCollidesWithEntities(false);
			// After 10 ticks the victim becomes a spectator: they are sent to the lobby spawn with
			// full health and food, can fly, and get a compass plus a leave item in slot 8. The
			// invisibility effect hides its particles. The role lists are cleared again in case
			// the victim was re-added in between.
			Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
				@Override
				public void run() {
					p.teleport(Spawns.getLobby());
					p.setGameMode(GameMode.ADVENTURE);
					p.getInventory().clear();
					p.getInventory().setArmorContents(null);
					p.setFoodLevel(20);
					p.setHealth(20.0);
					p.setAllowFlight(true);
					p.setFlying(true);
					p.getInventory().addItem(new ItemManager(Material.COMPASS).setDisplayName("§bLebende Spieler").build());
					p.getInventory().setItem(8, new ItemManager(Material.MAGMA_CREAM).setDisplayName("§cSpiel verlassen").build());
					p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999999, 1, false, false));
					Data.Traitor.remove(p);
					Data.Innocent.remove(p);
					Data.Detektiv.remove(p);
				}
			}, 10);

			// Traitors get the traitor scoreboard, while detectives and innocents get the normal
			// one, built from lists that no longer hold the victim.
			for (Player all : Data.Traitor) {
				ScoreboardManager.setScoreboardIngameTraitor(all);
			}
			for (Player all : Data.Detektiv) {
				ScoreboardManager.setScoreboardIngameNormal(all);
			}
			for (Player all : Data.Innocent) {
				ScoreboardManager.setScoreboardIngameNormal(all);
			}
			p.getInventory().clear();
			p.getInventory().setArmorContents(null);

			for (Player spectator : Data.Spectator) {
				ScoreboardManager.setScoreboardIngameNormal(spectator);
			}
			// The winner check runs after every list update above, so it sees the victim as a
			// spectator and out of all roles.
			Winner.getWinner();
		} else if (Data.getState() == State.RESTART) {
			// Deaths during RESTART send every online player to the lobby one second (20 ticks)
			// later.
			Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {

				@Override
				public void run() {
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.teleport(Spawns.getLobby());
					}
				}
			}, 20);
		}
	}
}
