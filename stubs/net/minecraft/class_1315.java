// Stand-in for Minecraft 1.21.1's EntityData (intermediary class_1315).
package net.minecraft;

public interface class_1315 {}
