// Stand-in for Minecraft 1.21.1's CreeperEntity (intermediary class_1548): explosion radius, charged flag, fuse.
package net.minecraft;

public class class_1548 extends class_1308 {
	private int field_7225 = 3;
	public boolean charged;
	// Ticks left until the creeper explodes; 0 means not ignited.
	public int fuse;

	public class_1548(class_1299<? extends class_1548> type, class_1937 world) {
		super(type, world);
	}

	public boolean method_6872() { return charged; }

	@Override
	public void method_5773() {
		super.method_5773();
		if (fuse > 0 && --fuse == 0) method_7006();
	}

	private void method_7006() {
		world.method_8437(this, x, y, z, field_7225 * (charged ? 2f : 1f), class_1937.class_7867.field_40890);
		method_31472();
	}
}
