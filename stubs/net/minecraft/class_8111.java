// Stand-in for Minecraft 1.21.1's DamageTypes (intermediary class_8111): the damage type key the mod names.
package net.minecraft;

public final class class_8111 {
	public static final class_5321<class_8110> field_42333 = new class_5321<>(class_2960.method_60656("sonic_boom"));
}
