// Stand-in for Minecraft 1.21.1's ScreenHandlerSlotUpdateS2CPacket (intermediary class_2653): the
// values a slot update carries.
package net.minecraft;

public record class_2653(int syncId, int revision, int slot, class_1799 stack) {
}
