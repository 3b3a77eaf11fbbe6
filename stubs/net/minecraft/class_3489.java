// Stand-in for Minecraft 1.21.1's ItemTags (intermediary class_3489): the tag the mod names (filled by class_1802).
package net.minecraft;

public final class class_3489 {
	public static final class_6862 field_15537 = new class_6862(); // planks
}
