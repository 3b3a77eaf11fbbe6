// Stand-in for Fabric API's ServerPlayerEvents: a small working replacement, called members only.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3222;

public interface ServerPlayerEvents {
	Event<AfterRespawn> AFTER_RESPAWN = new Event<>(ls -> (o, n, a) -> ls.forEach(l -> l.afterRespawn(o, n, a)));

	interface AfterRespawn {
		void afterRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
	}
}
