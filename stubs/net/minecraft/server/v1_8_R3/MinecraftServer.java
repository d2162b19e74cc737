// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package net.minecraft.server.v1_8_R3;

/** The server core behind CraftServer; here it only keeps the MOTD. */
public class MinecraftServer {
    private String motd;

    public MinecraftServer(String motd) {
        this.motd = motd;
    }

    public String getMotd() {
        return motd;
    }

    public void setMotd(String motd) {
        this.motd = motd;
    }
}
