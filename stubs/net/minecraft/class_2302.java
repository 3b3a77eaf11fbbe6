// Stand-in for Minecraft 1.21.1's CropBlock (intermediary class_2302): mature at age 7.
package net.minecraft;

public class class_2302 extends class_2248 {
	public class_2302(class_4970.class_2251 settings) {
		super(settings);
	}

	public boolean method_9825(class_2680 state) { return state.age >= 7; }
}
