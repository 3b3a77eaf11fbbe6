// Stand-in for Minecraft 1.21.1's Inventory (intermediary class_1263): indexed stacks.
package net.minecraft;

public interface class_1263 {
	int method_5439();

	class_1799 method_5438(int slot);

	void method_5447(int slot, class_1799 stack);

	default void method_5431() {
	}

	default boolean method_5443(class_1657 player) {
		return true;
	}

	default void method_5435(class_1657 player) {
	}
}
