/*
 * Lets a living player who right-clicks a zombie corpse with a stick reveal that corpse's role to
 * the whole server. The zombie's custom name, stripped of color, is the key into Data.Role.
 * Data.Roleinf records which corpses were already identified, so each corpse's role is broadcast
 * only once and later attempts get a private notice.
 */
package de.dravalin.ttt.listener;

import de.dravalin.ttt.Data;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class LISTENER_PlayerInteractAtEntityEvent implements Listener {

	@EventHandler
	public void onEntityInteract(PlayerInteractAtEntityEvent e) {

		Player p = e.getPlayer();
		
		if (e.getPlayer().getItemInHand().getType() == Material.STICK) {
			if (!Data.Spectator.contains(p)) {
				if (e.getRightClicked() instanceof Zombie) {

					// Color codes are removed so the key matches the plain name under which
					// Data.Role stores the role.
					String name = ChatColor.stripColor(e.getRightClicked().getCustomName());

					// Role code 2 is announced as Innocent, 1 as Detektive and 3 as Traitor, and
					// any other code does nothing. In the announcement, the name's gray code is
					// swapped for that role's color.
					if (Data.Role.get(name) == 2) {
						if (Data.Roleinf.get(name) == null) {
							Bukkit.broadcastMessage(Data.getPrefix() + "§3Die Leiche von §a"
									+ e.getRightClicked().getName().replace("§7", "§a") + " §3wurde Identifiziert");
							Bukkit.broadcastMessage(Data.getPrefix() + "§3Er war ein §aInnocent");
							// Any non-null Roleinf entry marks the corpse as identified; the
							// stored value 1 itself is not read here.
							Data.Roleinf.put(name, 1);
						} else {
							p.sendMessage(Data.getPrefix() + "§cDiese Leiche wurde bereits Identifiziert");
						}

					} else if (Data.Role.get(name) == 1) {
						if (Data.Roleinf.get(name) == null) {
							Bukkit.broadcastMessage(Data.getPrefix() + "§3Die Leiche von §9"
									+ e.getRightClicked().getName().replace("§7", "§9") + " §3wurde Identifiziert");
							Bukkit.broadcastMessage(Data.getPrefix() + "§3Er war ein §9Detektive");
							Data.Roleinf.put(name, 1);
						} else {
							p.sendMessage(Data.getPrefix() + "§cDiese Leiche wurde bereits Identifiziert");
						}

					} else if (Data.Role.get(name) == 3) {
						if (Data.Roleinf.get(name) == null) {
							Bukkit.broadcastMessage(Data.getPrefix() + "§3Die Leiche von §4"
									+ e.getRightClicked().getName().replace("§7", "§4") + " §3wurde Identifiziert");
							Bukkit.broadcastMessage(Data.getPrefix() + "§3Er war ein §4Traitor");
							Data.Roleinf.put(name, 1);
						} else {
							p.sendMessage(Data.getPrefix() + "§cDiese Leiche wurde bereits Identifiziert");
						}

					}
				}
			}
		} 
	}
}
