// Stand-in for Minecraft 1.21.1's EntityTypeTags (intermediary class_3483): the tag the mod names.
package net.minecraft;

public final class class_3483 {
	public static final class_6862 field_46232 = new class_6862(); // takes smite damage

	static {
		field_46232.values.add(class_1299.ZOMBIE);
		field_46232.values.add(class_1299.WITHER);
	}
}
