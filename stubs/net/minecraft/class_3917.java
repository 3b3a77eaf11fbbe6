// Stand-in for Minecraft 1.21.1's ScreenHandlerType (intermediary class_3917): the factory that
// builds a (client) handler from a sync id and the player's inventory.
package net.minecraft;

public class class_3917<T extends class_1703> {
	public interface class_3918<T extends class_1703> {
		T create(int syncId, class_1661 inventory);
	}

	private final class_3918<T> factory;

	public class_3917(class_3918<T> factory, class_7699 flags) {
		this.factory = factory;
	}

	public T create(int syncId, class_1661 inventory) {
		return factory.create(syncId, inventory);
	}
}
