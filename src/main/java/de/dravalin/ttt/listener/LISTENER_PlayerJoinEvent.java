/*
 * Sets up a joining player according to the game state held in Data. In the lobby phase the player
 * is sent to the lobby spawn, given the lobby items, counted in Data.alive, and the lobby phase is
 * started. In every other state the player becomes a hidden spectator. Scoreboards are refreshed
 * after the player is added. The spectator gear is applied 10 ticks after the join event.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;
import de.dravalin.ttt.game.LOBBYPHASE;
import de.dravalin.ttt.gamestate.State;
import de.dravalin.ttt.methods.ItemManager;
import de.dravalin.ttt.methods.MessageAPI;
import de.dravalin.ttt.methods.ScoreboardManager;
import de.dravalin.ttt.methods.Spawns;
import de.dravalin.ttt.methods.UserAPI;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LISTENER_PlayerJoinEvent implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Runs before the state check, so every joining player is reset whatever the phase.
		UserAPI.resetPlayer(p);
		
		if(Data.getState() == State.LOBBYPHASE) {
			p.teleport(Spawns.getLobby());
			// Lobby players count as alive, so the scoreboard loop below and the quit listener
			// both treat them as members of Data.alive.
			Data.alive.add(p);
			
			e.setJoinMessage("§7» §r" + p.getName() + " §3ist dem Spiel beigetreten");
			
			p.getInventory().setItem(0, new ItemManager(Material.PAPER).setDisplayName("§bEinstellungen").build());
			p.getInventory().setItem(8, new ItemManager(Material.SLIME_BALL).setDisplayName("§cSpiel verlassen").build());
			
			MessageAPI.sendTitle(p, 20, 40, 20, "§4TTT", "§e" + Main.serverip);
			
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
			
			// Called after the player is added to Data.alive; the quit listener calls it after
			// removing one.
			LOBBYPHASE.startLobbyphase();
			
			// The new player is already in Data.alive, so they also get the sound and the lobby
			// scoreboard here.
			for(Player all : Data.alive) {
				all.playSound(all.getLocation(), Sound.ORB_PICKUP, 3, 2);
				ScoreboardManager.setScoreboardLobbyphase(all);
			}
		} else if(Data.getState() == State.SCHUTZPHASE) {
			// A null join message sends no broadcast, so the arrival of a hidden spectator is not
			// announced.
			e.setJoinMessage(null);
			Data.Spectator.add(p);
			
			// All spectators, not only the new one, are hidden again from every alive player.
			for(Player all : Data.alive) {
				for(Player spectator : Data.Spectator) {
					all.hidePlayer(spectator);
				}
			}
			
			for(Player spectator : Data.Spectator) {
				ScoreboardManager.setScoreboardSchutzphase(spectator);
			}
			
			p.spigot().setCollidesWithEntities(false);
			
			// Runs 10 ticks (half a second) after the join event; the captured player is moved and
			// equipped then.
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
					// The duration is in ticks, with amplifier 1 and both ambient and particles
					// off.
					p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999999, 1, false, false));
				}
			}, 10);
		} else {
			// Reached for any state other than LOBBYPHASE and SCHUTZPHASE.
			e.setJoinMessage(null);
			Data.Spectator.add(p);
			
			for(Player all : Data.alive) {
				for(Player spectator : Data.Spectator) {
					all.hidePlayer(spectator);
					// This sits inside the spectator loop, so each alive player's scoreboard is
					// set once per spectator. Traitors get the traitor board and everyone else the
					// normal one.
					if(Data.Traitor.contains(all)) {
						ScoreboardManager.setScoreboardIngameTraitor(all);
					} else {
						ScoreboardManager.setScoreboardIngameNormal(all);
					}
				}
			}
			
			for(Player spectator : Data.Spectator) {
				ScoreboardManager.setScoreboardIngameNormal(spectator);
			}
			
			p.spigot().setCollidesWithEntities(false);
			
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
				}
			}, 10);
		}
	}
}
