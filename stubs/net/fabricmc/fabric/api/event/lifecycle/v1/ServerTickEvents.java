// Stand-in for Fabric API's ServerTickEvents: a small working replacement, called members only.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public interface ServerTickEvents {
	Event<EndTick> END_SERVER_TICK = new Event<>(ls -> s -> ls.forEach(l -> l.onEndTick(s)));

	interface EndTick {
		void onEndTick(MinecraftServer server);
	}
}
