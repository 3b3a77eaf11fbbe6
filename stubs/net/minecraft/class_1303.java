// Stand-in for Minecraft 1.21.1's ExperienceOrbEntity (intermediary class_1303): an orb worth some experience.
package net.minecraft;

public class class_1303 extends class_1297 {
	public final int amount;

	public class_1303(class_1937 world, class_243 pos, int amount) {
		super(class_1299.EXPERIENCE_ORB, world);
		method_33574(pos);
		this.amount = amount;
	}

	public static void method_31493(class_3218 world, class_243 pos, int amount) {
		world.method_8649(new class_1303(world, pos, amount));
	}
}
