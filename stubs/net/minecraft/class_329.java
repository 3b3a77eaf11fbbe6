// Stand-in for Minecraft 1.21.1's InGameHud (intermediary class_329): render reaches the status
// bars method (no vanilla bars drawn here).
package net.minecraft;

public class class_329 {
	public void render(class_332 context) {
		method_1760(context);
	}

	private void method_1760(class_332 context) {
	}
}
