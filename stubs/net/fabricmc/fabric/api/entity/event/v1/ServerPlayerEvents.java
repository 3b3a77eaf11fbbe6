// Stand-in for Fabric API's ServerPlayerEvents: a small working replacement, called members only.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;

public interface ServerPlayerEvents {
	/** Before the listeners, the in-process client is relinked from the old player to the new one. */
	Event<AfterRespawn> AFTER_RESPAWN = new Event<>(ls -> (o, n, a) -> {
		class_634 h = class_310.method_1551().method_1562();
		if (h != null && h.serverPlayer == o) h.serverPlayer = n;
		ls.forEach(l -> l.afterRespawn(o, n, a));
	});

	interface AfterRespawn {
		void afterRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
	}
}
