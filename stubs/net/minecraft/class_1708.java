// Stand-in for Minecraft 1.21.1's BrewingStandScreenHandler (intermediary class_1708): only its potion slot class_1711.
package net.minecraft;

public class class_1708 {
	public static class class_1711 extends class_1735 {
		public class_1711(class_1263 inventory, int index, int x, int y) {
			super(inventory, index, x, y);
		}

		@Override
		public void method_7667(class_1657 player, class_1799 stack) {
			super.method_7667(player, stack);
		}
	}
}
