// Stand-in for Minecraft 1.21.1's TextFieldWidget (intermediary class_342): text, max length and
// the predicate a new text must pass.
package net.minecraft;

import java.util.function.Predicate;

public class class_342 extends class_339 {
	private String text = "";
	private int maxLength = 32;
	private Predicate<String> predicate = s -> true;

	public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}

	public void method_1852(String text) {
		if (text.length() > maxLength) text = text.substring(0, maxLength);
		if (predicate.test(text)) this.text = text;
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public void method_1890(Predicate<String> predicate) {
		this.predicate = predicate;
	}

	public String method_1882() {
		return text;
	}

	@Override
	protected String label() {
		return text;
	}
}
