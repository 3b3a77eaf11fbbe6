// Stand-in for Minecraft 1.21.1's BlockState (intermediary class_2680): its block and a crop age.
package net.minecraft;

public class class_2680 {
	private final class_2248 block;
	public int age;

	public class_2680(class_2248 block) {
		this.block = block;
	}

	public class_2248 method_26204() { return block; }
}
