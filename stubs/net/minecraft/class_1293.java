// Stand-in for Minecraft 1.21.1's StatusEffectInstance (intermediary class_1293): effect, ticks left, amplifier.
package net.minecraft;

public class class_1293 {
	public final class_1291 type;
	public int duration;
	public final int amplifier;

	public class_1293(class_1291 type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}
}
