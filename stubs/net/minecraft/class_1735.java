// Stand-in for Minecraft 1.21.1's Slot (intermediary class_1735): an inventory index at a position.
package net.minecraft;

public class class_1735 {
	public final class_1263 inventory;
	public final int index, field_7873, field_7872;

	public class_1735(class_1263 inventory, int index, int x, int y) {
		this.inventory = inventory;
		this.index = index;
		field_7873 = x;
		field_7872 = y;
	}

	public class_1799 method_7677() {
		return inventory.method_5438(index);
	}

	public boolean method_7681() {
		return !method_7677().method_7960();
	}

	public void method_53512(class_1799 stack) {
		inventory.method_5447(index, stack);
	}

	public void method_7668() {
		inventory.method_5431();
	}

	/** onTakeItem: a player took the stack out. */
	public void method_7667(class_1657 player, class_1799 stack) {
		method_7668();
	}
}
