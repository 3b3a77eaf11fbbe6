// Stand-in for Minecraft 1.21.1's AttributeModifierSlot (intermediary class_9274): the slots the
// mod names (feet, legs, chest, head, body).
package net.minecraft;

public enum class_9274 {
	field_49220, field_49221, field_49222, field_49223, field_50127,
	MAINHAND // added by H4b: the slot of weapon modifiers in class_1802
}
