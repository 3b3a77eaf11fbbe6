package com.ralrara;

import net.fabricmc.loader.impl.launch.Entrypoints;
import net.minecraft.HostLog;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * What the host does before a job runs: the mod's entrypoints (once a JVM), then a fresh
 * integrated server with one joined player.
 */
public final class TestHost {
    public final MinecraftServer server;
    public final class_3222 player;

    private TestHost(String name) {
        Entrypoints.run("main");
        Entrypoints.run("client");
        server = new MinecraftServer();
        player = server.join(name);
    }

    public static TestHost start() {
        return new TestHost("Steve");
    }

    /** Runs a console command line as the start does, and returns the last line it printed. */
    public String command(String line) {
        int before = HostLog.LINES.size();
        server.method_3734().method_44252(server.method_3739(), line);
        server.tick();
        return HostLog.LINES.size() > before ? HostLog.LINES.get(HostLog.LINES.size() - 1) : "";
    }
}
