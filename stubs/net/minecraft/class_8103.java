// Stand-in for Minecraft 1.21.1's DamageTypeTags (intermediary class_8103): the damage type tags the mod names.
package net.minecraft;

public final class class_8103 {
	public static final class_6862 field_42241 = new class_6862(); // bypasses armor and skills
	public static final class_6862 field_42246 = new class_6862(); // fire
	public static final class_6862 field_42247 = new class_6862(); // projectile
	public static final class_6862 field_42249 = new class_6862(); // explosion
	public static final class_6862 field_42250 = new class_6862(); // fall
}
