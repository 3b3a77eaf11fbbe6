// Stand-in for Minecraft 1.21.1's WitherSkullEntity (intermediary class_1687): charged flag, damage on hit.
package net.minecraft;

public class class_1687 extends class_1676 {
	public boolean charged;

	public class_1687(class_1299<? extends class_1687> type, class_1937 world) {
		super(type, world);
	}

	public boolean method_7503() { return charged; }

	@Override
	protected void method_7454(class_3966 hit) {
		hit.method_17782().method_5643(method_48923().method_48806(this, owner), 8);
	}
}
