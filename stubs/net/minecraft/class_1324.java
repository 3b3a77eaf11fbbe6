// Stand-in for Minecraft 1.21.1's EntityAttributeInstance (intermediary class_1324): a base value and modifiers by id; value = base + amounts, clamped.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
	private final class_6880<class_1320> attribute;
	private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
	private double base;

	public class_1324(class_6880<class_1320> attribute) {
		this.attribute = attribute;
		base = attribute.comp_349().fallback;
	}

	public class_6880<class_1320> method_6198() {
		return attribute;
	}

	public double method_6201() {
		return base;
	}

	public void method_6192(double value) {
		base = value;
	}

	public double method_6194() {
		double value = base;
		for (class_1322 modifier : modifiers.values()) value += modifier.comp_2449();
		return attribute.comp_349().clamp(value);
	}

	public void method_26837(class_1322 modifier) {
		// A modifier with an id that is already present replaces the old one here; the game throws
		// IllegalArgumentException instead.
		modifiers.put(modifier.comp_2447(), modifier);
	}

	public void method_6200(class_2960 id) {
		modifiers.remove(id);
	}
}
