// Stand-in for Minecraft 1.21.1's World (intermediary class_1937): side, entities, blocks, time of day, difficulty.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
	public final boolean field_9236;
	public final List<class_1297> entities = new ArrayList<>();
	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	public long timeOfDay;
	public class_1267 difficulty = class_1267.NORMAL;
	public int explosions;
	private final class_8109 damageSources = new class_8109();

	public class_1937(boolean isClient) {
		field_9236 = isClient;
	}

	public boolean method_8608() { return field_9236; }
	public long method_8532() { return timeOfDay; }
	public class_1267 method_8407() { return difficulty; }
	public class_8109 method_48963() { return damageSources; }
	public void method_48760(class_1297 entity, class_1282 source) {}

	public boolean method_8649(class_1297 entity) {
		entity.world = this;
		entity.removed = false;
		return entities.add(entity);
	}

	/**
	 * The ignoreCreative flag is never read, so creative and spectator players are found too,
	 * unlike the game, which skips them when the flag is true.
	 */
	public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
		class_1657 best = null;
		double bestSq = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
		for (class_1297 e : entities) {
			double d = (e.x - x) * (e.x - x) + (e.y - y) * (e.y - y) + (e.z - z) * (e.z - z);
			if (e instanceof class_1657 p && d <= bestSq) {
				best = p;
				bestSq = d;
			}
		}
		return best;
	}

	public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
		List<T> found = new ArrayList<>();
		for (class_1297 e : entities) if (type.isInstance(e) && box.intersects(e.method_5829())) found.add(type.cast(e));
		return found;
	}

	// An explosion only counts itself; the mod decides what it hurts.
	public void method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 type) {
		explosions++;
	}

	public enum class_7867 { field_40890 }
}
