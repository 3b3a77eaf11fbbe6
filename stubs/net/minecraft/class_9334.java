// Stand-in for Minecraft 1.21.1's DataComponentTypes (intermediary class_9334): the component types the mod reads and writes.
package net.minecraft;

public final class class_9334 {
	public static final class_9331<Integer> field_50072 = new class_9331<>(); // max damage
	public static final class_9331<Integer> field_49629 = new class_9331<>(); // damage
	public static final class_9331<class_9290> field_49632 = new class_9331<>(); // lore
	public static final class_9331<class_9304> field_49633 = new class_9331<>(); // enchantments
	public static final class_9331<class_9285> field_49636 = new class_9331<>(); // attribute modifiers
}
