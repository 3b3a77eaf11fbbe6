// Stand-in for Minecraft 1.21.1's ServerWorld (intermediary class_3218): the server's world; particles reach
// the client of a player in it as a packet.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
	private final MinecraftServer server;

	public class_3218(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public MinecraftServer method_8503() { return server; }

	public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		class_634 client = class_310.method_1551().method_1562();
		if (client != null && entities.contains(client.serverPlayer)) client.method_11077(new class_2675(particle, count));
		return count;
	}

	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}
}
