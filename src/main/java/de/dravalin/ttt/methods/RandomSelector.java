/*
 * Splits Data.alive into roles for rounds of three sizes. Each method shuffles the list in place
 * and walks it, skipping players already in TP or DP. It fills Traitor up to a cap, then Detektiv,
 * and puts the rest in Innocent. The caps compare against the lists' current sizes, so any entries
 * already present count toward them.
 */
package de.dravalin.ttt.methods;

import de.dravalin.ttt.Data;

import java.util.Collections;

import org.bukkit.entity.Player;

public class RandomSelector {

	public static void RandomSelector6() {

		Collections.shuffle(Data.alive);

		for (Player all : Data.alive) {
			if (!Data.TP.contains(all) && !Data.DP.contains(all)) {
				// Example with nine unassigned players in RandomSelector9: the first three become
				// traitors, the next two detectives and the remaining four innocents.
				if (Data.Traitor.size() < 2) {
					Data.Traitor.add(all);
				} else if (Data.Detektiv.size() < 1) {
					Data.Detektiv.add(all);
				} else {
					Data.Innocent.add(all);
				}
			}
		}
	}

	public static void RandomSelector9() {
		Collections.shuffle(Data.alive);

		for (Player all : Data.alive) {
			if (!Data.TP.contains(all) && !Data.DP.contains(all)) {
				if (Data.Traitor.size() < 3) {
					Data.Traitor.add(all);
				} else if (Data.Detektiv.size() < 2) {
					Data.Detektiv.add(all);
				} else {
					Data.Innocent.add(all);
				}
			}
		}
	}

	public static void RandomSelector12() {
		Collections.shuffle(Data.alive);

		for (Player all : Data.alive) {
			if (!Data.TP.contains(all) && !Data.DP.contains(all)) {
				if (Data.Traitor.size() < 4) {
					Data.Traitor.add(all);
				} else if (Data.Detektiv.size() < 2) {
					Data.Detektiv.add(all);
				} else {
					Data.Innocent.add(all);
				}
			}
		}
	}
}
