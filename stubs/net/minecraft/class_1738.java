// Stand-in for Minecraft 1.21.1's ArmorItem (intermediary class_1738): its equipment slot and protection value.
package net.minecraft;

public class class_1738 extends class_1792 {
	public final class_1304 slot;
	private final int protection;

	public class_1738(class_1304 slot, int protection, class_1792.class_1793 settings) {
		super(settings);
		this.slot = slot;
		this.protection = protection;
	}

	public int method_7687() {
		return protection;
	}
}
