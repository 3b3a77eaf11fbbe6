// Stand-in for Minecraft 1.21.1's SpiderEntity (intermediary class_1628).
package net.minecraft;

public class class_1628 extends class_1308 {
	public class_1628(class_1299<? extends class_1628> type, class_1937 world) {
		super(type, world);
	}
}
