// Stand-in for Minecraft 1.21.1's EntityAttributes (intermediary class_5134): the attributes the mod names, registered and clamped.
package net.minecraft;

import java.util.Objects;

public final class class_5134 {
	public static final class_6880<class_1320> field_23716 = register("max_health", 20, 1, 1024);
	public static final class_6880<class_1320> field_23718 = register("knockback_resistance", 0, 0, 1);
	public static final class_6880<class_1320> field_23719 = register("movement_speed", 0.7, 0, 1024);
	public static final class_6880<class_1320> field_23721 = register("attack_damage", 2, 0, 2048);
	public static final class_6880<class_1320> field_23724 = register("armor", 0, 0, 30);
	public static final class_6880<class_1320> field_23725 = register("armor_toughness", 0, 0, 20);
	public static final class_6880<class_1320> field_23726 = register("luck", 0, -1024, 1024);

	static {
		Objects.hash(class_1802.AIR); // loads the items, whose modifiers need the fields above
	}

	private static class_6880<class_1320> register(String path, double fallback, double min, double max) {
		return class_7923.field_41190.entry(class_2378.method_10230(class_7923.field_41190, class_2960.method_60656(path), new class_1329(fallback, min, max)));
	}
}
