// Stand-in for Fabric API's ServerPlayConnectionEvents: a small working replacement, called members only.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

/**
 * Join and disconnect events whose invokers forward each call to every listener given.
 */
public interface ServerPlayConnectionEvents {
	Event<Join> JOIN = new Event<>(ls -> (h, s, m) -> ls.forEach(l -> l.onPlayReady(h, s, m)));
	Event<Disconnect> DISCONNECT = new Event<>(ls -> (h, m) -> ls.forEach(l -> l.onPlayDisconnect(h, m)));

	interface Join {
		void onPlayReady(class_3244 handler, PacketSender sender, MinecraftServer server);
	}

	interface Disconnect {
		void onPlayDisconnect(class_3244 handler, MinecraftServer server);
	}
}
