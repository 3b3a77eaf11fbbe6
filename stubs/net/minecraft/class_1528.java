// Stand-in for Minecraft 1.21.1's WitherEntity (intermediary class_1528).
package net.minecraft;

public class class_1528 extends class_1308 {
	public class_1528(class_1299<? extends class_1528> type, class_1937 world) {
		super(type, world);
	}

	@Override
	protected void method_5958() {}
}
