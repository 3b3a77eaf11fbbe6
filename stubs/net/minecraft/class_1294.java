// Stand-in for Minecraft 1.21.1's StatusEffects (intermediary class_1294): the effects the mod applies.
package net.minecraft;

public final class class_1294 {
	public static final class_1291 field_5907 = new class_1291(class_4081.field_18271, 0);
	public static final class_1291 field_5920 = new class_1291(class_4081.field_18271, 0);
}
