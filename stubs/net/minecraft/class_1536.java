// Stand-in for Minecraft 1.21.1's FishingBobberEntity (intermediary class_1536): reeling in gives its owner the catch.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1536 extends class_1676 {
	// What the fishing loot table rolls.
	public final List<class_1799> loot = new ArrayList<>();

	public class_1536(class_1299<? extends class_1536> type, class_1937 world) {
		super(type, world);
	}

	public class_1657 method_6947() { return owner instanceof class_1657 p ? p : null; }

	public int method_6957(class_1799 usedItem) {
		List<class_1799> caught = new ArrayList<>(loot);
		for (class_1799 stack : caught) method_6947().method_31548().method_7394(stack);
		return caught.size();
	}
}
