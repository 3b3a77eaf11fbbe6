// Stand-in for Minecraft 1.21.1's HandledScreen (intermediary class_465): its handler, panel size
// and origin, the panel drawn with the background, title lines; closing it closes the server
// player's handler.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
	public final T field_2797;
	protected int field_2792 = 176, field_2779 = 166, field_25270 = 72, field_25268 = 6, field_2776, field_2800;

	public class_465(T handler, class_1661 inventory, class_2561 title) {
		super(title);
		field_2797 = handler;
	}

	@Override
	protected void method_25426() {
		field_2776 = (field_22789 - field_2792) / 2;
		field_2800 = (field_22790 - field_2779) / 2;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		// No slots or items are drawn and method_2380 is never called, unlike the game; both title
		// lines are drawn here, the second as literal text.
		super.method_25394(context, mouseX, mouseY, delta);
		context.method_27535(field_22793, field_22785, field_2776 + 8, field_2800 + field_25268, 0x404040);
		context.method_25303(field_22793, "Inventory", field_2776 + 8, field_2800 + field_25270, 0x404040);
	}

	@Override
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25420(context, mouseX, mouseY, delta);
		method_2389(context, delta, mouseX, mouseY);
	}

	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
	}

	protected void method_2380(class_332 context, int mouseX, int mouseY) {
	}

	@Override
	public void method_25419() {
		class_634 h = class_310.method_1551().method_1562();
		if (h != null) h.serverPlayer.method_7346();
		super.method_25419();
	}
}
