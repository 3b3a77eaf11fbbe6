// Stand-in for Minecraft 1.21.1's ClampedEntityAttribute (intermediary class_1329): min (field_6353) and max (field_6351) that clamp the value.
package net.minecraft;

public class class_1329 extends class_1320 {
	private final double field_6353;
	private final double field_6351;

	public class_1329(double fallback, double min, double max) {
		super(fallback);
		field_6353 = min;
		field_6351 = max;
	}

	@Override
	public double clamp(double value) {
		return Math.max(field_6353, Math.min(field_6351, value));
	}
}
