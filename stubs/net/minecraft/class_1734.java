// Stand-in for Minecraft 1.21.1's CraftingResultSlot (intermediary class_1734): the slot a crafted result is taken from.
package net.minecraft;

public class class_1734 extends class_1735 {
	public class_1734(class_1263 inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	@Override
	public void method_7667(class_1657 player, class_1799 stack) {
		super.method_7667(player, stack);
	}
}
