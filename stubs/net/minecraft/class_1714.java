// Stand-in for Minecraft 1.21.1's CraftingScreenHandler (intermediary class_1714): a 3x3 grid
// whose every change updates the result through method_17399 (no recipes here: empty result).
package net.minecraft;

public class class_1714 extends class_1703 {
	public final class_1715 input = new class_1715(this, 3, 3);
	public final class_1731 result = new class_1731();
	private final class_1657 player;

	public class_1714(int syncId, class_1661 inventory) {
		super(null, syncId);
		player = inventory.field_7546;
	}

	@Override
	public void method_7609(class_1263 inventory) {
		method_17399(this, player.method_37908(), player, input, result, null);
	}

	protected static void method_17399(class_1703 handler, class_1937 world, class_1657 player, class_8566 input, class_1731 result, class_8786<class_3955> recipe) {
		result.method_5447(0, class_1799.field_8037);
	}
}
