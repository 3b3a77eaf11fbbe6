// Stand-in for Minecraft 1.21.1's MaceItem (intermediary class_9362): only its kind matters.
package net.minecraft;

public class class_9362 extends class_1792 {
	public class_9362(class_1792.class_1793 settings) {
		super(settings);
	}
}
