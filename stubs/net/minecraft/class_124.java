// Stand-in for Minecraft 1.21.1's Formatting (intermediary class_124): the colours the mod names.
package net.minecraft;

public enum class_124 {
	field_1060, // green
	field_1061, // red
	field_1062, // aqua
	field_1064, // light purple
	field_1065, // gold
	field_1075, // blue
	field_1078, // dark aqua
	field_1080  // gray
}
