// Stand-in for Minecraft 1.21.1's ClickableWidget (intermediary class_339): bounds, message,
// active flag, hover (set when rendered); draws its label centred.
package net.minecraft;

public abstract class class_339 {
	public int x, y, width, height;
	public class_2561 message;
	public boolean field_22763 = true;
	private boolean hovered;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public int method_46426() {
		return x;
	}

	public int method_46427() {
		return y;
	}

	public boolean method_49606() {
		return hovered;
	}

	protected String label() {
		return message.getString();
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
		String s = label();
		// Every widget draws its text centred here with no frame; in the game each subclass draws
		// itself.
		if (!s.isEmpty()) context.method_25300(class_310.method_1551().field_1772, s, x + width / 2, y + (height - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
	}
}
