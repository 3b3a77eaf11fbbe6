// Stand-in for Minecraft 1.21.1's EntityAttribute (intermediary class_1320): its default value; clamp() bounds a computed value.
package net.minecraft;

public class class_1320 {
	public final double fallback;

	public class_1320(double fallback) {
		this.fallback = fallback;
	}

	public double clamp(double value) {
		return value;
	}
}
