// Stand-in for Minecraft 1.21.1's ScreenHandler (intermediary class_1703): type, sync id, slots,
// button click, close, quick move, and moving stacks between slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	public final List<class_1735> field_7761 = new ArrayList<>();
	public final int field_7763;
	private final class_3917<?> type;
	private int revision;

	protected class_1703(class_3917<?> type, int syncId) {
		this.type = type;
		this.field_7763 = syncId;
	}

	public class_3917<?> method_17358() {
		return type;
	}

	protected static void method_17359(class_1263 inventory, int size) {
		if (inventory.method_5439() < size) throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + size);
	}

	protected class_1735 method_7621(class_1735 slot) {
		field_7761.add(slot);
		return slot;
	}

	public boolean method_7604(class_1657 player, int id) {
		return false;
	}

	public boolean method_7597(class_1657 player) {
		return true;
	}

	public void method_7595(class_1657 player) {
	}

	public class_1799 method_7601(class_1657 player, int slot) {
		return class_1799.field_8037;
	}

	public void method_7623() {
	}

	public void method_7609(class_1263 inventory) {
	}

	public void method_34245(int slot, class_1799 stack) {
	}

	public int method_37422() {
		return ++revision;
	}

	/** Gives every stack of the inventory back to the player. */
	protected void method_7607(class_1657 player, class_1263 inventory) {
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			inventory.method_5447(i, class_1799.field_8037);
			player.method_31548().method_7394(stack);
		}
	}

	/** Moves the whole stack into the first empty slot of [start, end) (from the end if asked). */
	protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
		for (int n = 0; n < end - start; n++) {
			class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
			if (!slot.method_7681()) {
				slot.method_53512(stack.method_7972());
				stack.method_7939(0);
				return true;
			}
		}
		return false;
	}
}
