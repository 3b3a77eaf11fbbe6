// Stand-in for Minecraft 1.21.1's ParticleTypes (intermediary class_2398): the particle types the mod names.
package net.minecraft;

public final class class_2398 {
	public static final class_2400 field_11201 = new class_2400(); // dropped by the client filter
	public static final class_2400 field_11208 = new class_2400(); // upgrade effect
	public static final class_2400 field_11209 = new class_2400(); // dropped by the client filter
}
