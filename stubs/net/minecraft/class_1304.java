// Stand-in for Minecraft 1.21.1's EquipmentSlot (intermediary class_1304): main hand, the four armor slots and the body slot.
package net.minecraft;

public enum class_1304 {
	field_6173, // main hand
	field_6166, // feet
	field_6172, // legs
	field_6174, // chest
	field_6169, // head
	field_48824; // body

	public boolean method_46643() {
		return this != field_6173 && this != field_48824;
	}
}
