// Stand-in for Minecraft 1.21.1's PlayerInventory (intermediary class_1661): the player and 36
// main stacks (0-8 hotbar).
package net.minecraft;

public class class_1661 extends class_1277 {
	public final class_1657 field_7546;

	public class_1661(class_1657 player) {
		super(36);
		field_7546 = player;
	}

	/** Moves the stack into the first empty slot; false when it is empty or there is no room. */
	public boolean method_7394(class_1799 stack) {
		if (stack.method_7960()) return false;
		for (int i = 0; i < method_5439(); i++) {
			if (method_5438(i).method_7960()) {
				method_5447(i, stack.method_7972());
				stack.method_7939(0);
				return true;
			}
		}
		return false;
	}
}
