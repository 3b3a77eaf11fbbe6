// Stand-in for Minecraft 1.21.1's ItemStack (intermediary class_1799): an item, a count and a component map (starting as the item's defaults) holding damage, max damage, lore, modifiers and enchantments.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);
	private final class_1792 item;
	private final class_9323 components;
	private int count;

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item.method_8389();
		this.count = count;
		components = new class_9323(new HashMap<>(this.item.method_57347().map()));
	}

	public boolean method_7960() {
		return item == class_1802.AIR || count <= 0;
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1802.AIR : item;
	}

	public int method_7947() {
		return count;
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	public class_1799 method_7972() {
		if (method_7960()) return field_8037;
		class_1799 copy = new class_1799(item, count);
		copy.components.map().putAll(components.map());
		return copy;
	}

	public static boolean method_7973(class_1799 a, class_1799 b) {
		return a.method_7960() && b.method_7960() || a.item == b.item && a.count == b.count && a.components.equals(b.components);
	}

	public boolean method_31574(class_1792 item) {
		return method_7909() == item;
	}

	public boolean method_31573(class_6862 tag) {
		return tag.values.contains(method_7909());
	}

	public class_9323 method_57353() {
		return components;
	}

	public <T> T method_57824(class_9331<T> type) {
		return components.method_57829(type);
	}

	public <T> T method_57825(class_9331<T> type, T fallback) {
		return components.method_57830(type, fallback);
	}

	public <T> void method_57379(class_9331<T> type, T value) {
		components.map().put(type, value);
	}

	public boolean method_7963() {
		return components.method_57830(class_9334.field_50072, 0) > 0;
	}

	public int method_7936() {
		return components.method_57830(class_9334.field_50072, 0);
	}

	public int method_7919() {
		return components.method_57830(class_9334.field_49629, 0);
	}

	public void method_7974(int damage) {
		components.map().put(class_9334.field_49629, Math.max(0, damage));
	}

	// Damages a worn or held stack: on a server world, through method_7956 (with the player, if one holds it).
	public void method_7970(int amount, class_1309 entity, class_1304 slot) {
		if (entity.method_37908() instanceof class_3218 world) {
			method_7956(amount, world, entity instanceof class_3222 player ? player : null, item -> {});
		}
	}

	// Adds damage; at the (possibly raised) maximum the stack loses one item and the callback gets the item.
	public void method_7956(int amount, class_3218 world, class_3222 player, Consumer<class_1792> breakCallback) {
		if (!method_7963()) return;
		int damage = method_7919() + amount;
		method_7974(damage);
		if (damage >= method_7936()) {
			class_1792 broken = method_7909();
			method_7934(1);
			breakCallback.accept(broken);
		}
	}

	// The name (registry id), the lore lines, then "When equipped:" and a "+amount attribute" line per modifier.
	public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
		List<class_2561> lines = new ArrayList<>();
		lines.add(class_2561.method_43470(String.valueOf(class_7923.field_41178.method_10221(method_7909()))));
		lines.addAll(method_57825(class_9334.field_49632, class_9290.field_49340).comp_2400());
		class_9285 modifiers = method_57824(class_9334.field_49636);
		if (modifiers != null && !modifiers.comp_2393().isEmpty()) {
			lines.add(class_2561.method_43470("When equipped:"));
			for (class_9285.class_9287 entry : modifiers.comp_2393()) {
				lines.add(class_2561.method_43470("+" + entry.comp_2396().comp_2449() + " " + entry.comp_2395().method_40230().get().method_29177().method_12832()));
			}
		}
		return lines;
	}
}
