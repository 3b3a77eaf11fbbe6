// Stand-in for Minecraft 1.21.1's InventoryScreen (intermediary class_490): the player's own
// inventory screen; declares init and render for the mixin.
package net.minecraft;

public class class_490 extends class_465<class_1703> {
	public class_490(class_1657 player) {
		super(new class_1703(null, 0) {}, player.method_31548(), class_2561.method_43470("Crafting"));
	}

	@Override
	protected void method_25426() {
		super.method_25426();
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
	}
}
