// Stand-in for Minecraft 1.21.1's Text (intermediary class_2561): plain text only, no styles.
package net.minecraft;

public interface class_2561 {
	String getString();

	static class_5250 method_43470(String text) {
		return new class_5250(text);
	}

	static class_5250 method_43473() {
		return new class_5250("");
	}
}
