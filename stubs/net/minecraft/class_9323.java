// Stand-in for Minecraft 1.21.1's ComponentMap (intermediary class_9323): component values by type.
package net.minecraft;

import java.util.Map;

public record class_9323(Map<class_9331<?>, Object> map) {
	@SuppressWarnings("unchecked")
	public <T> T method_57829(class_9331<T> type) {
		return (T) map.get(type);
	}

	public <T> T method_57830(class_9331<T> type, T fallback) {
		T value = method_57829(type);
		return value != null ? value : fallback;
	}
}
