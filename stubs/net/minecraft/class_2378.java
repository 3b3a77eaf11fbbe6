// Stand-in for Minecraft 1.21.1's Registry (intermediary class_2378): entries by id and by value, in registration order.
package net.minecraft;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
	private final Map<class_2960, class_6880<T>> byId = new LinkedHashMap<>();
	private final Map<T, class_6880<T>> byValue = new IdentityHashMap<>();

	/**
	 * A repeated id silently replaces the earlier entry here, unlike the game's registry, which
	 * throws on a duplicate key.
	 */
	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		class_6880<V> entry = new class_6880<>(value, Optional.of(new class_5321<>(id)));
		registry.byId.put(id, entry);
		registry.byValue.put(value, entry);
		return value;
	}

	public class_2960 method_10221(T value) {
		class_6880<T> entry = byValue.get(value);
		return entry == null ? null : entry.method_40230().get().method_29177();
	}

	public Collection<class_6880<T>> method_40295() {
		return byId.values();
	}

	public T get(class_2960 id) {
		class_6880<T> entry = byId.get(id);
		return entry == null ? null : entry.comp_349();
	}

	public class_6880<T> entry(T value) {
		return byValue.get(value);
	}
}
