package de.dravalin.ttt.methods;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Titles and action bars as v1_8_R3 packets, each sent only to the one player (like
 * Armor.fakeEquip).
 */
public class MessageAPI {

	/**
	 * The times are in ticks and are sent first, then the title and the subtitle.
	 */
	public static void sendTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		PlayerConnection con = ((CraftPlayer) p).getHandle().playerConnection;
		con.sendPacket(new PacketPlayOutTitle(fadeIn, stay, fadeOut));
		con.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + title + "\"}")));
		con.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + subtitle + "\"}")));
	}

	/**
	 * Chat type 2 is the action bar above the hotbar.
	 */
	public static void sendActionBar(Player p, String message) {
		PlayerConnection con = ((CraftPlayer) p).getHandle().playerConnection;
		con.sendPacket(new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + message + "\"}"), (byte) 2));
	}

}
