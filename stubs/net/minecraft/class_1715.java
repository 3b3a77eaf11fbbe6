// Stand-in for Minecraft 1.21.1's CraftingInventory (intermediary class_1715): a width x height
// grid that tells its handler about each change.
package net.minecraft;

public class class_1715 extends class_1277 implements class_8566 {
	private final class_1703 handler;

	public class_1715(class_1703 handler, int width, int height) {
		super(width * height);
		this.handler = handler;
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		super.method_5447(slot, stack);
		if (handler != null) handler.method_7609(this);
	}
}
