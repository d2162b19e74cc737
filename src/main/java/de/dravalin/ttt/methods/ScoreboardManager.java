/*
 * Builds a player's sidebar scoreboard for the lobby, protection and in-game phases. Each set
 * method creates a fresh Scoreboard and registers teams whose prefixes colour name tags. It then
 * puts every online player into the team chosen by a getTeam helper. Finally it fills a sidebar
 * objective with lines ordered by score and shows the board to the given player. The helpers look
 * teams up by name only, so they need a board on which those names were registered. The lobby and
 * protection boards register letter-named rank teams and the in-game boards register teams "1" to
 * "3".
 */
package de.dravalin.ttt.methods;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.Main;
import de.dravalin.ttt.mysql.MYSQLStats;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ScoreboardManager {

	/**
	 * Holds the board from the latest set call; each call replaces it, so it refers to the board
	 * built for the most recent player.
	 */
	public static Scoreboard board;

	/**
	 * Checks PermissionsEx groups in a fixed order and the first match wins. A player in both
	 * Admin and Gold gets team "b", and a player in no listed group gets "j".
	 */
	public static Team getTeamNormal(Scoreboard board, Player p) {
		if (PermissionsEx.getUser(p).inGroup("Owner")) {
			return board.getTeam("a");
		} else if (PermissionsEx.getUser(p).inGroup("Admin")) {
			return board.getTeam("b");
		} else if (PermissionsEx.getUser(p).inGroup("Developer")) {
			return board.getTeam("c");
		} else if (PermissionsEx.getUser(p).inGroup("Moderator")) {
			return board.getTeam("d");
		} else if (PermissionsEx.getUser(p).inGroup("Supporter")) {
			return board.getTeam("e");
		} else if (PermissionsEx.getUser(p).inGroup("Builder")) {
			return board.getTeam("f");
		} else if (PermissionsEx.getUser(p).inGroup("YouTuber")) {
			return board.getTeam("g");
		} else if (PermissionsEx.getUser(p).inGroup("JrYoutber")) {
			return board.getTeam("h");
		} else if (PermissionsEx.getUser(p).inGroup("Gold")) {
			return board.getTeam("i");
		} else {
			return board.getTeam("j");
		}
	}

	/**
	 * All three branches return team "a", so the result is the same whatever the player's role.
	 */
	public static Team getTeamIngame(Scoreboard board, Player p) {
		if (Data.Detektiv.contains(p)) {
			return board.getTeam("a");
		} else if (Data.Traitor.contains(p)) {
			return board.getTeam("a");
		} else {
			return board.getTeam("a");
		}
	}

	/**
	 * Detectives map to "1", traitors to "2" and everyone else, spectators included, to "3".
	 * Detektiv is checked first, so a player in both lists lands in "1".
	 */
	public static Team getTeamTraitor(Scoreboard board, Player p) {
		if (Data.Detektiv.contains(p)) {
			return board.getTeam("1");
		} else if (Data.Traitor.contains(p)) {
			return board.getTeam("2");
		} else {
			return board.getTeam("3");
		}
	}

	/**
	 * Traitors and players with no listed role share team "2" with the remaining players, so on
	 * this board a traitor carries the same green prefix as an innocent; only spectators go to
	 * "3".
	 */
	public static Team getTeamIngameNormal(Scoreboard board, Player p) {
		if (Data.Detektiv.contains(p)) {
			return board.getTeam("1");
		} else if (Data.Traitor.contains(p)) {
			return board.getTeam("2");
		} else if (Data.Spectator.contains(p)) {
			return board.getTeam("3");
		} else {
			return board.getTeam("2");
		}
	}

	public static Team getTeamAfterSpec(Scoreboard board, Player p) {
		if (Data.Detektiv.contains(p)) {
			return board.getTeam("1");
		} else if (Data.Traitor.contains(p)) {
			return board.getTeam("2");
		} else {
			return board.getTeam("3");
		}
	}

	/**
	 * Traitors and everyone else both go to "2"; only detectives are set apart, in "1".
	 */
	public static Team getTeamAfterSpecNormal(Scoreboard board, Player p) {
		if (Data.Detektiv.contains(p)) {
			return board.getTeam("1");
		} else if (Data.Traitor.contains(p)) {
			return board.getTeam("2");
		} else {
			return board.getTeam("2");
		}

	}

	public static void setScoreboardLobbyphase(Player p) {
		board = Bukkit.getScoreboardManager().getNewScoreboard();
		Team Owner = board.registerNewTeam("a");
		Team Admin = board.registerNewTeam("b");
		Team Dev = board.registerNewTeam("c");
		Team Mod = board.registerNewTeam("d");
		Team Supporter = board.registerNewTeam("e");
		Team Builder = board.registerNewTeam("f");
		Team YouTuber = board.registerNewTeam("g");
		board.registerNewTeam("h");
		Team Gold = board.registerNewTeam("i");
		Team Spieler = board.registerNewTeam("j");
		board.registerNewTeam("k");
		board.registerNewTeam("l");
		board.registerNewTeam("m");
		board.registerNewTeam("n");
		board.registerNewTeam("o");

		Spieler.setPrefix("§7");
		Gold.setPrefix("§6");
		YouTuber.setPrefix("§5");
		Builder.setPrefix("§e");
		Supporter.setPrefix("§9");
		Mod.setPrefix("§3");
		Dev.setPrefix("§b");
		Admin.setPrefix("§c");
		Owner.setPrefix("§4");

		for (Player all : Bukkit.getOnlinePlayers()) {

			Team playerTeam = getTeamNormal(board, all);

			if (playerTeam.hasEntry(all.getName())) {
				continue;
			} else {
				playerTeam.addEntry(all.getName());
			}
		}

		Objective ob = board.registerNewObjective("aaa", "Scoreboard");
		ob.setDisplaySlot(DisplaySlot.SIDEBAR);
		ob.setDisplayName("   §e§l" + Main.server + "   ");

		// The sidebar shows higher scores higher, so score 9 is on top and the map name at score 0
		// is at the bottom. Each blank line uses a different colour-code string because a line is
		// keyed by its text, and identical blanks would merge into one.
		ob.getScore("§7§8 ").setScore(9);
		ob.getScore("§fSpieler").setScore(8);
		ob.getScore("§9§7➟ §e" + Data.alive.size()).setScore(7);
		ob.getScore("§7§9 ").setScore(5);
		ob.getScore("§fKarma").setScore(4);
		// Karma is read for the viewing player p, not for each listed player.
		ob.getScore("§7➟ §e" + MYSQLStats.getKarma(p)).setScore(3);
		ob.getScore("§4§9§l ").setScore(2);
		ob.getScore("§fMap").setScore(1);
		// Reads the name stored by RandomMap.generateRandomMap; if none was stored, get returns
		// null and the line shows "null".
		ob.getScore("§7➟ §e" + Data.getMap.get("MAP")).setScore(0);
		p.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
		p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		p.setScoreboard(board);
	}

	public static void setScoreboardSchutzphase(Player p) {
		board = Bukkit.getScoreboardManager().getNewScoreboard();
		Team Owner = board.registerNewTeam("a");
		Team Admin = board.registerNewTeam("b");
		Team Dev = board.registerNewTeam("c");
		Team Mod = board.registerNewTeam("d");
		Team Supporter = board.registerNewTeam("e");
		Team Builder = board.registerNewTeam("f");
		Team YouTuber = board.registerNewTeam("g");
		Team Gold = board.registerNewTeam("h");
		Team Spieler = board.registerNewTeam("i");
		// Team names here are shifted against the lobby board: Gold sits in "h", Spieler in "i"
		// and the extra team in "j". getTeamNormal still maps by letter, but every prefix is grey,
		// so all ranks look the same during this phase.
		board.registerNewTeam("j").setPrefix("§7");

		Spieler.setPrefix("§7");
		Gold.setPrefix("§7");
		YouTuber.setPrefix("§7");
		Builder.setPrefix("§7");
		Supporter.setPrefix("§7");
		Mod.setPrefix("§7");
		Dev.setPrefix("§7");
		Admin.setPrefix("§7");
		Owner.setPrefix("§7");

		for (Player all : Bukkit.getOnlinePlayers()) {

			Team playerTeam = getTeamNormal(board, all);

			if (playerTeam.hasEntry(all.getName())) {
				continue;
			} else {
				playerTeam.addEntry(all.getName());
			}
		}

		Objective ob = board.registerNewObjective("aaa", "Scoreboard");
		ob.setDisplaySlot(DisplaySlot.SIDEBAR);
		ob.setDisplayName("   §e§l" + Main.server + "   ");

		ob.getScore("§7§8 ").setScore(8);
		ob.getScore("§fSpieler").setScore(7);
		ob.getScore("§7➟ §e" + Data.alive.size()).setScore(6);
		ob.getScore("§7§9 ").setScore(5);
		ob.getScore("§fRolle").setScore(4);
		// The role line is based on TP and DP, with TP checked first; a player in neither is shown
		// as Innocent.
		if (Data.TP.contains(p)) {
			ob.getScore("§7➟ §4Traitor").setScore(3);
		} else if (Data.DP.contains(p)) {
			ob.getScore("§7➟ §9Detektive").setScore(3);
		} else {
			ob.getScore("§7➟ §aInnocent").setScore(3);
		}
		ob.getScore("§4§9§l ").setScore(2);
		ob.getScore("§eMap").setScore(1);
		ob.getScore("§7➟ §e" + Data.getMap.get("MAP")).setScore(0);
		p.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
		p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		p.setScoreboard(board);
	}

	/**
	 * Colours every online player by true role. The role line is always Traitor.
	 */
	public static void setScoreboardIngameTraitor(Player p) {
		board = Bukkit.getScoreboardManager().getNewScoreboard();
		Team Detektiv = board.registerNewTeam("1");
		Team Traitor = board.registerNewTeam("2");
		Team Innocent = board.registerNewTeam("3");

		// Team "3" is green, and getTeamTraitor puts every player who is neither detective nor
		// traitor there, spectators included.
		Innocent.setPrefix("§a");
		Detektiv.setPrefix("§9");
		Traitor.setPrefix("§4");

		for (Player all : Bukkit.getOnlinePlayers()) {

			Team playerTeam = getTeamTraitor(board, all);

			if (playerTeam.hasEntry(all.getName())) {
				continue;
			} else {
				playerTeam.addEntry(all.getName());
			}
		}

		Objective ob = board.registerNewObjective("aaa", "Scoreboard");
		ob.setDisplaySlot(DisplaySlot.SIDEBAR);
		ob.setDisplayName("   §e§l" + Main.server + "   ");

		ob.getScore("§7§8 ").setScore(8);
		ob.getScore("§fSpieler").setScore(7);
		ob.getScore("§7➟ §e" + Data.alive.size()).setScore(6);
		ob.getScore("§7§9 ").setScore(5);
		ob.getScore("§fRolle").setScore(4);
		ob.getScore("§7➟ §4Traitor").setScore(3);
		ob.getScore("§4§9§l ").setScore(2);
		ob.getScore("§fMap").setScore(1);
		ob.getScore("§7➟ §e" + Data.getMap.get("MAP")).setScore(0);
		p.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
		p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		p.setScoreboard(board);
	}

	public static void setScoreboardIngameNormal(Player p) {
		board = Bukkit.getScoreboardManager().getNewScoreboard();
		Team Spectator = board.registerNewTeam("3");
		Team Spieler = board.registerNewTeam("2");
		Team Detektiv = board.registerNewTeam("1");

		Spieler.setPrefix("§a");
		Detektiv.setPrefix("§9");

		Spieler.setPrefix("§a");

		Spectator.setPrefix("§7");

		for (Player all : Bukkit.getOnlinePlayers()) {

			// getTeamIngameNormal puts traitors in team "2" with the other players, so on this
			// board traitors show the same green prefix as innocents.
			Team playerTeam = getTeamIngameNormal(board, all);

			if (playerTeam.hasEntry(all.getName())) {
				continue;
			} else {
				playerTeam.addEntry(all.getName());
			}
		}

		Objective ob = board.registerNewObjective("aaa", "Scoreboard");
		ob.setDisplaySlot(DisplaySlot.SIDEBAR);
		ob.setDisplayName("   §e§l" + Main.server + "   ");

		ob.getScore("§7§8 ").setScore(8);
		ob.getScore("§fSpieler").setScore(7);
		ob.getScore("§7➟ §e" + Data.alive.size()).setScore(6);
		ob.getScore("§7§9 ").setScore(5);
		ob.getScore("§fRolle").setScore(4);
		// Only players in Detektiv, Innocent or Spectator get a role line at score 3; any other
		// player, such as a traitor, gets no line between "Rolle" and the blank line.
		if (Data.Detektiv.contains(p)) {
			ob.getScore("§7➟ §9Detektive").setScore(3);
		} else if (Data.Innocent.contains(p)) {
			ob.getScore("§7➟ §aInnocent").setScore(3);
		} else if (Data.Spectator.contains(p)) {
			ob.getScore("§7➟ §7Spectator").setScore(3);
		}
		ob.getScore("§4§9§l ").setScore(2);
		ob.getScore("§fMap").setScore(1);
		ob.getScore("§7➟ §e" + Data.getMap.get("MAP")).setScore(0);
		p.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
		p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		p.setScoreboard(board);
	}
}
