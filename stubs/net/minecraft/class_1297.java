// Stand-in for Minecraft 1.21.1's Entity (intermediary class_1297): type, world, position, uuid, names, drops, removal.
package net.minecraft;

import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;

public class class_1297 implements AttachmentTarget {
	private final class_1299<?> type;
	protected class_1937 world;
	public double x, y, z;
	protected UUID uuid = UUID.randomUUID();
	private class_2561 customName;
	public boolean nameVisible, removed;
	public int air = 300;
	// The hurt cooldown in ticks (the game's timeUntilRegen); living entities count it down.
	public int field_6008;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public class_1299<?> method_5864() { return type; }
	public class_1937 method_37908() { return world; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public class_243 method_19538() { return new class_243(x, y, z); }
	public class_2338 method_24515() { return class_2338.method_49638(method_19538()); }
	public void method_33574(class_243 p) { x = p.field_1352; y = p.field_1351; z = p.field_1350; }
	public UUID method_5667() { return uuid; }
	public class_2561 method_5477() { return customName != null ? customName : type.method_5897(); }
	public String method_5820() { return method_5477().getString(); }
	public void method_5665(class_2561 name) { customName = name; }
	public void method_5880(boolean visible) { nameVisible = visible; }
	public net.minecraft.server.MinecraftServer method_5682() { return world instanceof class_3218 w ? w.method_8503() : null; }
	public class_8109 method_48923() { return world.method_48963(); }
	/**
	 * Every entity gets the same box here, one block wide and one high around its position,
	 * whereas the game sizes it from the entity type's dimensions.
	 */
	public class_238 method_5829() { return new class_238(x - 0.5, y, z - 0.5, x + 0.5, y + 1, z + 0.5); }
	public float method_5739(class_1297 o) { return (float) Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z)); }
	public void method_31472() { removed = true; world.entities.remove(this); }
	public int method_5669() { return air; }
	public int method_5748() { return 300; }
	public boolean method_5869() { return false; }
	// Raycast: no block is ever hit.
	public class_239 method_5745(double distance, float tickDelta, boolean fluids) { return new class_3965(class_239.class_240.MISS, method_24515()); }
	/**
	 * This body is empty, so no air, fire or portal handling runs, unlike the game's tick, which
	 * runs the entity's base tick.
	 */
	public void method_5773() {}

	public boolean method_5643(class_1282 source, float amount) { return false; }
	// Invulnerability to a source: a removed entity takes no damage.
	public boolean method_5679(class_1282 source) { return removed; }

	public class_1542 method_5775(class_1799 stack) { return drop(stack, 0); }
	public class_1542 method_5699(class_1799 stack, float yOffset) { return drop(stack, yOffset); }

	private class_1542 drop(class_1799 stack, float yOffset) {
		if (stack.method_7960()) return null;
		class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
		world.method_8649(item);
		return item;
	}
}
