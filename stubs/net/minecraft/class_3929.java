// Stand-in for Minecraft 1.21.1's HandledScreens (intermediary class_3929): screen providers by
// handler type; open() builds the client handler and screen and shows it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
	public interface Provider<M extends class_1703> {
		class_437 create(M handler, class_1661 inventory, class_2561 title);
	}

	private static final Map<class_3917<?>, Provider<?>> PROVIDERS = new HashMap<>();

	public static <M extends class_1703> void method_17542(class_3917<M> type, Provider<M> provider) {
		PROVIDERS.put(type, provider);
	}

	@SuppressWarnings("unchecked")
	public static <M extends class_1703> void open(class_3917<M> type, int syncId, class_2561 title) {
		Provider<M> provider = (Provider<M>) PROVIDERS.get(type);
		if (provider == null) return;
		class_310 client = class_310.method_1551();
		class_1661 inventory = client.field_1724.method_31548();
		client.method_1507(provider.create(type.create(syncId, inventory), inventory, title));
	}
}
