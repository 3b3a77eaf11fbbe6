// Stand-in for Minecraft 1.21.1's WolfEntity (intermediary class_1493).
package net.minecraft;

public class class_1493 extends class_1321 {
	public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
		super(type, world);
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		return super.method_5643(source, amount);
	}
}
