// Stand-in for Minecraft 1.21.1's TameableEntity (intermediary class_1321): tamed flag and owner.
package net.minecraft;

public class class_1321 extends class_1429 {
	private boolean tamed;
	private class_1309 owner;

	public class_1321(class_1299<? extends class_1321> type, class_1937 world) {
		super(type, world);
	}

	public boolean method_6181() { return tamed; }
	public class_1309 method_35057() { return owner; }

	public void method_6173(boolean tamed, boolean updateAttributes) { this.tamed = tamed; }

	// The player tames this animal: becomes its owner, then the tamed flag is set with attributes.
	public void tame(class_1657 player) {
		owner = player;
		method_6173(true, true);
	}
}
