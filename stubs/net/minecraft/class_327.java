// Stand-in for Minecraft 1.21.1's TextRenderer (intermediary class_327): 6 pixels a character,
// formatting codes not counted.
package net.minecraft;

public class class_327 {
	public int method_1727(String text) {
		return text.replaceAll("§.", "").length() * 6;
	}
}
