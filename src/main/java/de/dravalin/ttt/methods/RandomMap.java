/*
 * Picks a map name uniformly from Data.maps and stores it as the only entry in Data.getMap under
 * "MAP", where the scoreboards read it; with no maps it only warns the console and all players.
 */
package de.dravalin.ttt.methods;

import de.dravalin.ttt.Data;

import java.util.Random;

import org.bukkit.Bukkit;

public class RandomMap {
	
	public static void generateRandomMap() {
		
		if(!Data.maps.isEmpty()) {
			Random rnd = new Random();
			int random = rnd.nextInt(Data.maps.size());
			String randomMap = Data.maps.get(random);
			Data.getMap.clear();
			Data.getMap.put("MAP", randomMap);
		}else{
			Bukkit.getServer().getConsoleSender().sendMessage(Data.getPrefix()+"§3Bitte fuege Maps hinzu, damit das Plugin richtig funktioniert");
			Bukkit.broadcastMessage(Data.getPrefix()+"§3Bitte füge Maps hinzu, damit das Plugin richtig funktioniert");
		}
		
	}

}
