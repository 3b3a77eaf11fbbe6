// Stand-in for Minecraft 1.21.1's AbstractHorseEntity (intermediary class_1496).
package net.minecraft;

public class class_1496 extends class_1429 {
	public class_1496(class_1299<? extends class_1496> type, class_1937 world) {
		super(type, world);
	}
}
