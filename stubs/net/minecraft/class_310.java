// Stand-in for Minecraft 1.21.1's MinecraftClient (intermediary class_310): the one client, its
// player, world, text renderer, interaction manager, HUD, network handler and current screen.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_746 field_1724;
	public class_1937 field_1687;
	public final class_327 field_1772 = new class_327();
	public final class_636 field_1761 = new class_636();
	public final class_329 hud = new class_329();
	public class_634 networkHandler;
	public class_437 currentScreen;
	public int width = 427, height = 240;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_634 method_1562() {
		return networkHandler;
	}

	public void execute(Runnable task) {
		task.run();
	}

	/** Opens a screen (null closes): the screen is sized and initialised. */
	public void method_1507(class_437 screen) {
		currentScreen = screen;
		if (screen != null) screen.method_25423(this, width, height);
	}

	/** One frame: the HUD, then the current screen; returns what was drawn. */
	public class_332 render(int mouseX, int mouseY) {
		class_332 context = new class_332(width, height);
		hud.render(context);
		if (currentScreen != null) currentScreen.method_25394(context, mouseX, mouseY, 0);
		return context;
	}
}
