// Stand-in for Minecraft 1.21.1's DrawContext (intermediary class_332): records each text,
// tooltip, fill, texture and item drawn (kind, transformed x/y, colour, text) in a public list.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	/** kind: text, tooltip, fill (text "WxH"), texture (text = id), item (text = item id). */
	public record Drawn(String kind, int x, int y, int color, String text) {}

	public final List<Drawn> drawn = new ArrayList<>();
	private final int width, height;
	private final class_4587 matrices = new class_4587();

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public List<String> texts() {
		return drawn.stream().filter(d -> d.kind.equals("text") || d.kind.equals("tooltip")).map(Drawn::text).toList();
	}

	private void add(String kind, int x, int y, int color, String text) {
		float[] m = matrices.top();
		drawn.add(new Drawn(kind, (int) (m[0] + m[2] * x), (int) (m[1] + m[3] * y), color, text));
	}

	public int method_51421() {
		return width;
	}

	public int method_51443() {
		return height;
	}

	public class_4587 method_51448() {
		return matrices;
	}

	/**
	 * Corners are recorded in the order given, so an x2 below x1 gives a negative width here,
	 * while the game swaps such corners before filling.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		add("fill", x1, y1, color, (x2 - x1) + "x" + (y2 - y1));
	}

	public void method_25303(class_327 renderer, String text, int x, int y, int color) {
		add("text", x, y, color, text);
	}

	public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
		add("text", centerX - renderer.method_1727(text) / 2, y, color, text);
	}

	public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
		method_25303(renderer, text.getString(), x, y, color);
	}

	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
		method_25300(renderer, text.getString(), centerX, y, color);
	}

	/**
	 * The w and h arguments are ignored here, unlike the game, which scales the sprite to that
	 * size.
	 */
	public void method_52706(class_2960 texture, int x, int y, int w, int h) {
		add("texture", x, y, 0, texture.toString());
	}

	public void method_51427(class_1799 stack, int x, int y) {
		add("item", x, y, 0, String.valueOf(class_7923.field_41178.method_10221(stack.method_7909())));
	}

	public void method_51438(class_327 renderer, class_2561 text, int x, int y) {
		add("tooltip", x, y, 0xFFFFFF, text.getString());
	}
}
