// Stand-in for Minecraft 1.21.1's MobEntity (intermediary class_1308): spawn initialize, body armor, mob tick, attack.
package net.minecraft;

public class class_1308 extends class_1309 {
	public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
	}

	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 entityData) {
		return entityData;
	}

	public class_1799 method_56676() { return method_6118(class_1304.field_48824); }

	@Override
	public void method_6007() {
		super.method_6007();
		method_5958();
	}

	protected void method_5958() {}

	// A melee hit on the target with this mob's attack damage.
	public boolean attack(class_1297 target) {
		return target.method_5643(method_48923().mobAttack(this), (float) method_45325(class_5134.field_23721));
	}
}
