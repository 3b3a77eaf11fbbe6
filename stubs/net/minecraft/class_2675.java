// Stand-in for Minecraft 1.21.1's ParticleS2CPacket (intermediary class_2675): a particle effect and a count.
package net.minecraft;

public record class_2675(class_2394 method_11551, int method_11545) {}
