// Stand-in for Minecraft 1.21.1's HungerManager (intermediary class_1702): food level and saturation.
package net.minecraft;

public class class_1702 {
	private int field_7756 = 20;
	private float field_7753 = 5;

	public int method_7586() { return field_7756; }
	public float getSaturation() { return field_7753; }
	public void setFoodLevel(int level) { field_7756 = level; }

	public void eat(class_4174 food) { method_59684(food.nutrition(), food.saturation()); }

	// The saturation is the food's own amount, already worked out from its modifier.
	private void method_59684(int nutrition, float saturation) {
		field_7756 = Math.min(field_7756 + nutrition, 20);
		field_7753 = Math.min(field_7753 + saturation, field_7756);
	}
}
