// Stand-in for Minecraft 1.21.1's Block (intermediary class_2248): its item, and dropping a stack at a position.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
	public class_2248(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_1792 method_8389() { return class_1747.BY_BLOCK.getOrDefault(this, class_1802.AIR); }

	public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
		world.method_8649(new class_1542(world, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack));
	}
}
