// Stand-in for Minecraft 1.21.1's Difficulty (intermediary class_1267).
package net.minecraft;

public enum class_1267 { NORMAL, field_5807 }
