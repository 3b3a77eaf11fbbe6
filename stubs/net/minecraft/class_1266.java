// Stand-in for Minecraft 1.21.1's LocalDifficulty (intermediary class_1266).
package net.minecraft;

public class class_1266 {}
