// Stand-in for Minecraft 1.21.1's PersistentProjectileEntity (intermediary class_1665): base damage dealt on hit.
package net.minecraft;

public class class_1665 extends class_1676 {
	private double damage = 2;

	public class_1665(class_1299<? extends class_1665> type, class_1937 world) {
		super(type, world);
	}

	public void method_7438(double damage) { this.damage = damage; }

	@Override
	protected void method_7454(class_3966 hit) {
		hit.method_17782().method_5643(new class_1282("arrow", owner, class_8103.field_42247), (float) damage);
	}
}
