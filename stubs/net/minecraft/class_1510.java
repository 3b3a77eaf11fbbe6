// Stand-in for Minecraft 1.21.1's EnderDragonEntity (intermediary class_1510).
package net.minecraft;

/**
 * Both overrides only call the superclass, unlike Minecraft's ender dragon, which adds its own
 * movement and damage handling.
 */
public class class_1510 extends class_1308 {
	public class_1510(class_1299<? extends class_1510> type, class_1937 world) {
		super(type, world);
	}

	@Override
	public void method_6007() {
		super.method_6007();
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		return super.method_5643(source, amount);
	}
}
