// Stand-in for Minecraft 1.21.1's EntityAttributeModifier (intermediary class_1322): id, amount and operation.
package net.minecraft;

public record class_1322(class_2960 comp_2447, double comp_2449, class_1323 comp_2450) {
	// Stand-in for its Operation (class_1323): only adding the amount.
	public enum class_1323 {
		field_6328
	}
}
