// The host's start, part of the Minecraft stand-in: runs the mod's entrypoints as Fabric Loader
// would, starts the integrated server with one player, then runs each console command read from
// standard input and ticks the server once after it. Everything shown comes out through HostLog.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.fabricmc.loader.impl.launch.Entrypoints;
import net.minecraft.HostLog;
import net.minecraft.server.MinecraftServer;

public final class Main {
	public static void main(String[] args) throws IOException {
		Entrypoints.run("main");
		Entrypoints.run("client");
		MinecraftServer server = new MinecraftServer();
		server.join(args.length > 0 ? args[0] : "Player");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (line.isBlank()) continue;
			HostLog.print("> " + line.trim());
			server.method_3734().method_44252(server.method_3739(), line.trim());
			server.tick();
		}
	}
}
