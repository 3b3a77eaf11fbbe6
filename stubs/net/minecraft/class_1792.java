// Stand-in for Minecraft 1.21.1's Item (intermediary class_1792): its default components, set through its Settings.
package net.minecraft;

import java.util.HashMap;

public class class_1792 implements class_1935 {
	private final class_9323 components;

	public class_1792(class_1793 settings) {
		components = settings.components;
	}

	public class_9323 method_57347() {
		return components;
	}

	@Override
	public class_1792 method_8389() {
		return this;
	}

	// Stand-in for Item.Settings (class_1793): the default components the item gets.
	public static class class_1793 {
		final class_9323 components = new class_9323(new HashMap<>());

		public <T> class_1793 component(class_9331<T> type, T value) {
			components.map().put(type, value);
			return this;
		}
	}

	// Stand-in for Item.TooltipContext (class_9635): nothing the stand-in reads; callers may pass null.
	public interface class_9635 {}
}
