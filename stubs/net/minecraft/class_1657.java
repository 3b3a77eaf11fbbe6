// Stand-in for Minecraft 1.21.1's PlayerEntity (intermediary class_1657): name, inventory, hunger, experience,
// screen handlers, messages, attack, eating.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
	private final String name;
	private final class_1661 inventory = new class_1661(this);
	private final class_1702 field_7493 = new class_1702();
	public int field_7520, field_7495;
	public class_1703 field_7512;

	public class_1657(class_1937 world, String name) {
		super(class_1299.PLAYER, world);
		this.name = name;
		uuid = UUID.nameUUIDFromBytes(name.getBytes());
		attribute(class_5134.field_23719, 0.1);
		attribute(class_5134.field_23726, 0);
	}

	@Override
	public class_2561 method_5477() { return class_2561.method_43470(name); }
	public class_1661 method_31548() { return inventory; }
	public class_1702 method_7344() { return field_7493; }

	public void method_7353(class_2561 message, boolean actionBar) {
		HostLog.print((actionBar ? "[action bar] " : "[chat] ") + message.getString());
	}

	/**
	 * Only the total grows here; the game's method also fills the level bar and raises the level.
	 */
	public void method_7255(int experience) { field_7495 += experience; }
	public void method_7316(int levels) { field_7520 = Math.max(0, field_7520 + levels); }

	public void method_17355(class_3908 factory) {}

	public void method_7346() {
		if (field_7512 == null) return;
		field_7512.method_7595(this);
		field_7512 = null;
	}

	public void method_7324(class_1297 target) {
		target.method_5643(method_48923().method_48818(this), (float) method_45325(class_5134.field_23721));
	}

	public float method_7351(class_2680 state) { return 1.0F; }

	/**
	 * Unlike the game, invulnerable players get no exemption here, so only a full food bar
	 * refuses.
	 */
	public boolean method_7332(boolean ignoreHunger) { return ignoreHunger || field_7493.method_7586() < 20; }

	// Uses a food: allowed by method_7332, then eaten through method_18866.
	public boolean eat(class_1799 stack, class_4174 food) {
		if (!method_7332(false)) return false;
		method_18866(world, stack, food);
		return true;
	}

	public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
		field_7493.eat(food);
		stack.method_7934(1);
		return stack;
	}

	@Override
	public void method_5773() {
		super.method_5773();
	}
}
