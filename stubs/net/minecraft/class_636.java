// Stand-in for Minecraft 1.21.1's ClientPlayerInteractionManager (intermediary class_636): a
// screen button click goes straight to the linked server player's open handler.
package net.minecraft;

public class class_636 {
	public void method_2900(int syncId, int buttonId) {
		class_3222 player = class_310.method_1551().method_1562().serverPlayer;
		class_1703 handler = player.field_7512;
		if (handler != null && handler.field_7763 == syncId) handler.method_7604(player, buttonId);
	}
}
