// Stand-in for Minecraft 1.21.1's SoundEvents (intermediary class_3417): the sound the mod plays.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_14559 = new class_3414(); // upgrade success
}
