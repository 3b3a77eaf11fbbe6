// Stand-in for Minecraft 1.21.1's ProjectileEntity (intermediary class_1676): owner, and hitting an entity.
package net.minecraft;

public class class_1676 extends class_1297 {
	public class_1297 owner;

	public class_1676(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	public class_1297 method_24921() { return owner; }

	// The projectile collides with the target.
	public void hit(class_1297 target) { method_7454(new class_3966(target)); }

	protected void method_7454(class_3966 hit) {}
}
