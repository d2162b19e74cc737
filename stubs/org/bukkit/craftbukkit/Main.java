// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
// Stands for the server's start class: the console that feeds standard input to CraftServer.perform.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/** args[0] is the server folder (default "run"); one action a line until stop, end of input or shutdown. */
public class Main {
    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        CraftServer server = CraftServer.start(new File(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!server.isStopped() && (line = in.readLine()) != null) {
            server.perform(line);
        }
        server.stop();
    }
}
