// Stand-in for Minecraft 1.21.1's SoundCategory (intermediary class_3419): the category the mod names.
package net.minecraft;

public enum class_3419 {
	field_15245
}
