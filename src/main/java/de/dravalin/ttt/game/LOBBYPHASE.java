/*
 * Runs the pre-round lobby countdown and, at its end, moves the game into the protection phase.
 * With fewer than six players in Data.alive it resets Data.LOBBYPHASE to 60 and shows a waiting
 * action bar once per second. With six or more it counts Data.LOBBYPHASE down once per second with
 * action bars and sounds. At zero it clears the map's non-player entities, cancels all of the
 * plug-in's tasks, teleports players to numbered spawns, hands out roles, and calls
 * SCHUTZPHASE.startSchutzphase. Task ids are kept in Data.WAITINGCANCEL and Data.LOBBYPHASECANCEL,
 * so a later call replaces the earlier timers.
 */
package de.dravalin.ttt.game;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;
import de.dravalin.ttt.gamestate.State;
import de.dravalin.ttt.methods.MessageAPI;
import de.dravalin.ttt.methods.Motd;
import de.dravalin.ttt.methods.RandomSelector;
import de.dravalin.ttt.methods.ScoreboardManager;
import de.dravalin.ttt.methods.Spawns;
import de.dravalin.ttt.methods.UserAPI;
import de.dravalin.ttt.mysql.MYSQLStats;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class LOBBYPHASE
{
  public static void startLobbyphase()
  {
    Bukkit.getScheduler().cancelTask(Data.WAITINGCANCEL);
    // Six players is the minimum, so with five only the waiting message runs.
    if (Data.alive.size() < 6)
    {
      Bukkit.getScheduler().cancelTask(Data.LOBBYPHASECANCEL);
      // Only this branch resets the counter. A countdown interrupted here restarts at 60, while a
      // repeated call with enough players resumes from the current value.
      Data.LOBBYPHASE = 60;
      // The task runs at once and then every 20 ticks. Its id is stored so the next call, or the
      // countdown branch, can cancel it.
      Data.WAITINGCANCEL = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable()
      {
        @Override
        public void run()
        {
          for (Player all : Data.alive) {
            MessageAPI.sendActionBar(all, Data.getPrefix() + "§cWarten auf weitere Spieler...");
          }
        }
      }, 0L, 20L);
    }
    else if (Data.alive.size() > 5)
    {
      // Both stored tasks are cancelled first, so two countdowns never decrement the counter at
      // the same time.
      Bukkit.getScheduler().cancelTask(Data.WAITINGCANCEL);
      Bukkit.getScheduler().cancelTask(Data.LOBBYPHASECANCEL);
      Data.LOBBYPHASECANCEL = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable()
      {
        @Override
        public void run()
        {
          if (Data.LOBBYPHASE > 1)
          {
            for (Player all : Data.alive) {
              MessageAPI.sendActionBar(all, Data.getPrefix() + "§3Die Runde beginnt in §e" + Data.LOBBYPHASE + " §3Sekunden");
            }
            // Within this branch "< 6" means 5 down to 2, so the ping sounds at 60, 45, 30, 15, 10
            // and from 5 to 2.
            if ((Data.LOBBYPHASE == 60) || (Data.LOBBYPHASE == 45) || (Data.LOBBYPHASE == 30) || (Data.LOBBYPHASE == 15) || (Data.LOBBYPHASE == 10) || (Data.LOBBYPHASE < 6))
            {
              for (Player all : Data.alive) {
                all.playSound(all.getLocation(), Sound.NOTE_PLING, 3.0F, 2.0F);
              }
            }
            if (Data.LOBBYPHASE == 10)
            {
              for (Player all : Data.alive)
              {
                MessageAPI.sendTitle(all, 20, 40, 20, "§4TTT", "§e" + Main.serverip);
                all.playSound(all.getLocation(), Sound.FIREWORK_TWINKLE2, 1.0F, 1.0F);
              }
            }
          }
          else if (Data.LOBBYPHASE == 1)
          {
            // The state switches and the MOTD refreshes one second before teleporting, and the
            // state is set again at zero.
            Data.setState(State.SCHUTZPHASE);
            Motd.refreshMOTD();
            for (Player all : Data.alive)
            {
              MessageAPI.sendActionBar(all, Data.getPrefix() + "§3Die Runde beginnt in §e" + Data.LOBBYPHASE + " §3Sekunde");
              all.playSound(all.getLocation(), Sound.NOTE_PLING, 3.0F, 2.0F);
            }
          }
          else if (Data.LOBBYPHASE == 0)
          {
            for (Player all : Data.alive) {
              MessageAPI.sendActionBar(all, Data.getPrefix() + "§3Die Runde startet nun§8. §3Du wirst teleportiert");
            }
            // Every non-player entity in the world named by Data.getMap's "MAP" entry is removed.
            for (Entity ent : Bukkit.getWorld(Data.getMap.get("MAP")).getEntities()) {
              if (!(ent instanceof Player)) {
                ent.remove();
              }
            }
            // Cancels every task of this plug-in, including this countdown and the waiting task.
            // The decrement below still runs once more.
            Bukkit.getScheduler().cancelTasks(Main.getInstance());
            // The cooldown removal tasks were just cancelled with everything else, so players
            // still in the set would otherwise never leave it.
            Data.cooldown.clear();
            Data.setState(State.SCHUTZPHASE);
            // Spawn numbers start at 1 and follow the iteration order of Data.alive.
            int i = 1;
            for (Player all : Data.alive)
            {
              all.teleport(Spawns.getSpawn(i, Data.getMap.get("MAP")));
              i++;
            }
            
            // Each player in Data.TP becomes a traitor and has one subtracted through removeTPass.
            // Data.DP works the same way for detectives.
            for (Player all : Data.TP)
            {
              Data.Traitor.add(all);
              MYSQLStats.removeTPass(all, 1);
            }
            
            for (Player all : Data.DP)
            {
              Data.Detektiv.add(all);
              MYSQLStats.removeDPass(all, 1);
            }
            // Since a round needs six players, six uses RandomSelector6, seven to eleven use
            // RandomSelector9, exactly twelve uses RandomSelector12, and above twelve no selector
            // is called.
            if (Data.alive.size() < 7) {
              RandomSelector.RandomSelector6();
            } else if (Data.alive.size() < 12) {
              RandomSelector.RandomSelector9();
            } else if (Data.alive.size() == 12) {
              RandomSelector.RandomSelector12();
            }
            for (Player all : Data.alive)
            {
              all.playSound(all.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
              ScoreboardManager.setScoreboardSchutzphase(all);
              UserAPI.resetPlayer(all);
            }
            // The protection phase is scheduled after cancelTasks, so its countdown is not cut by
            // it.
            SCHUTZPHASE.startSchutzphase();
          }
          // From 60, the value 0 is reached on the 61st run, about 60 seconds after the task
          // starts.
          Data.LOBBYPHASE--;
        }
      }, 0L, 20L);
    }
  }
}
