// Stand-in for Minecraft 1.21.1's Screen (intermediary class_437): title, client, size, text
// renderer and child widgets; init, render (the background, then the children) and close.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	public final class_2561 field_22785;
	public class_310 field_22787;
	public int field_22789, field_22790;
	protected class_327 field_22793;
	public final List<class_339> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		field_22785 = title;
	}

	public void method_25423(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		for (class_339 child : children) child.method_25394(context, mouseX, mouseY, delta);
	}

	// The game's blur and darkening, drawn as one fill over the whole screen.
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
	}

	public void method_25419() {
		class_310.method_1551().method_1507(null);
	}

	public boolean method_25421() {
		return true;
	}

	protected <T extends class_339> T method_37063(T child) {
		children.add(child);
		return child;
	}
}
