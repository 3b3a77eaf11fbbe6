// Stand-in for Minecraft 1.21.1's LightningEntity (intermediary class_1538): cosmetic flag.
package net.minecraft;

public class class_1538 extends class_1297 {
	public boolean cosmetic;

	public class_1538(class_1299<class_1538> type, class_1937 world) {
		super(type, world);
	}

	public void method_29498(boolean cosmetic) { this.cosmetic = cosmetic; }
}
