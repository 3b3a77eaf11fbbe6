// Stand-in for Fabric API's ServerLivingEntityEvents: a small working replacement, called members only.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public interface ServerLivingEntityEvents {
	/** False from any listener cancels the death. */
	Event<AllowDeath> ALLOW_DEATH = new Event<>(ls -> (e, s, a) -> {
		for (AllowDeath l : ls) {
			if (!l.allowDeath(e, s, a)) return false;
		}
		return true;
	});
	Event<AfterDeath> AFTER_DEATH = new Event<>(ls -> (e, s) -> ls.forEach(l -> l.afterDeath(e, s)));

	interface AllowDeath {
		boolean allowDeath(class_1309 entity, class_1282 source, float amount);
	}

	interface AfterDeath {
		void afterDeath(class_1309 entity, class_1282 source);
	}
}
