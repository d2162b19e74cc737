/*
 * Sets the server MOTD to the value stored under "MAP" in Data.getMap, through the CraftServer
 * handle.
 */
package de.dravalin.ttt.methods;

import de.dravalin.ttt.Data;
import de.dravalin.ttt.gamestate.State;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class Motd {
	
	public static void refreshMOTD() {
		// All three listed states set the same value; in any other state the MOTD is left
		// unchanged.
		if(Data.getState() == State.LOBBYPHASE) {
			((CraftServer) Bukkit.getServer()).getServer().setMotd(Data.getMap.get("MAP"));
		} else if(Data.getState() == State.INGAME
				|| Data.getState() == State.SCHUTZPHASE) {
			((CraftServer) Bukkit.getServer()).getServer().setMotd(Data.getMap.get("MAP"));
		} else if(Data.getState() == State.RESTART) {
			((CraftServer) Bukkit.getServer()).getServer().setMotd(Data.getMap.get("MAP"));
		}
	}
}
