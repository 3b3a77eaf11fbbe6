// Stand-in for Minecraft 1.21.1's LivingEntity (intermediary class_1309): attributes, health, equipment, status
// effects, loot; damage runs armor and damage-modifying steps, sets health and dies at zero.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
	private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
	private final Map<class_1304, class_1799> equipment = new HashMap<>();
	public final Map<class_1291, class_1293> effects = new HashMap<>();
	// What method_16080 drops on death (the loot table's place).
	public final List<class_1799> loot = new ArrayList<>();
	private float health;

	public class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
		attribute(class_5134.field_23716, 20);
		attribute(class_5134.field_23724, 0);
		attribute(class_5134.field_23721, 1);
		attribute(class_5134.field_23719, 0.1);
		attribute(class_5134.field_23725, 0);
		attribute(class_5134.field_23718, 0);
		attribute(class_5134.field_23726, 0);
		health = 20;
	}

	protected void attribute(class_6880<class_1320> attribute, double base) {
		class_1324 instance = new class_1324(attribute);
		instance.method_6192(base);
		attributes.put(attribute, instance);
	}

	public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }

	public double method_45325(class_6880<class_1320> attribute) {
		class_1324 instance = method_5996(attribute);
		return instance == null ? 0 : instance.method_6194();
	}

	public float method_6032() { return health; }
	public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
	public float method_6063() { return (float) method_45325(class_5134.field_23716); }
	public int method_6096() { return (int) method_45325(class_5134.field_23724); }
	public boolean method_29504() { return method_6032() <= 0; }
	public void method_6025(float amount) { if (!method_29504()) method_6033(method_6032() + amount); }

	public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
	public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
	public Iterable<class_1799> method_5661() { return List.of(method_6118(class_1304.field_6166), method_6118(class_1304.field_6172), method_6118(class_1304.field_6174), method_6118(class_1304.field_6169)); }

	public void equip(class_1304 slot, class_1799 stack) {
		class_1799 old = method_6118(slot);
		equipment.put(slot, stack);
		method_6116(slot, old, stack);
	}

	public void method_6116(class_1304 slot, class_1799 oldStack, class_1799 newStack) {}

	public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }

	/**
	 * Any effect of the same type is always replaced and true returned, unlike the game, which can
	 * refuse the effect or keep the stronger one.
	 */
	public boolean method_37222(class_1293 effect, class_1297 source) {
		effects.put(effect.type, effect);
		return true;
	}

	@Override
	public void method_5773() {
		if (field_6008 > 0) field_6008--;
		for (class_1293 e : new ArrayList<>(effects.values())) {
			if (e.type.method_5552(e.duration, e.amplifier)) e.type.method_5572(this, e.amplifier);
			if (--e.duration <= 0) effects.remove(e.type);
		}
		method_6007();
	}

	public void method_6007() {}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		// Only a dead entity is refused here; method_5679 and the hurt cooldown in field_6008 are
		// never checked, unlike the game's damage.
		if (method_29504()) return false;
		amount = method_6132(source, amount);
		amount = method_6036(source, amount);
		method_6033(method_6032() - amount);
		if (method_29504() && ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) method_6078(source);
		return true;
	}

	// Vanilla armor: wears the armor, then each armor point takes 4% off the hit.
	protected float method_6132(class_1282 source, float amount) {
		method_6105(source, amount);
		// Armor toughness, the size of the hit and armor-bypassing sources are ignored, so 10
		// points always take off 40% where the game's formula gives less.
		return amount * (1 - Math.min(20, method_6096()) / 25f);
	}

	protected void method_6105(class_1282 source, float amount) {
		for (class_1799 stack : method_5661()) if (stack.method_7963()) stack.method_7974(stack.method_7919() + 1);
	}

	protected float method_6036(class_1282 source, float amount) { return amount; }

	public void method_6078(class_1282 source) {
		if (world instanceof class_3218 w) method_16080(w, source);
		ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
	}

	protected void method_16080(class_3218 world, class_1282 source) {
		for (class_1799 stack : loot) method_5775(stack.method_7972());
	}
}
