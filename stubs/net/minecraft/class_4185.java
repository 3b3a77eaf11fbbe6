// Stand-in for Minecraft 1.21.1's ButtonWidget (intermediary class_4185) and its builder: a
// press runs the action.
package net.minecraft;

public class class_4185 extends class_339 {
	public interface PressAction {
		void onPress(class_4185 button);
	}

	private final PressAction onPress;

	private class_4185(int x, int y, int width, int height, class_2561 message, PressAction onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public static Builder method_46430(class_2561 message, PressAction onPress) {
		return new Builder(message, onPress);
	}

	public void method_25306() {
		onPress.onPress(this);
	}

	public static class Builder {
		private final class_2561 message;
		private final PressAction onPress;
		/**
		 * Without a call to method_46434 the size stays 0 by 0, unlike the game's builder, which
		 * starts at 150 by 20.
		 */
		private int x, y, width, height;

		Builder(class_2561 message, PressAction onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public Builder method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(x, y, width, height, message, onPress);
		}
	}
}
