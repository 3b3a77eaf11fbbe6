// Stand-in for Minecraft 1.21.1's AnimalArmorItem (intermediary class_4059): armor worn in the body slot.
package net.minecraft;

public class class_4059 extends class_1738 {
	public class_4059(int protection, class_1792.class_1793 settings) {
		super(class_1304.field_48824, protection, settings);
	}
}
