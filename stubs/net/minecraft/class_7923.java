// Stand-in for Minecraft 1.21.1's Registries (intermediary class_7923): the registries the mod names.
package net.minecraft;

import java.util.Objects;

public final class class_7923 {
	public static final class_2378<class_1291> field_41174 = new class_2378<>(); // status effects
	public static final class_2378<class_2248> field_41175 = new class_2378<>(); // blocks
	public static final class_2378<class_1792> field_41178 = new class_2378<>(); // items
	public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(); // screen handlers
	public static final class_2378<class_1320> field_41190 = new class_2378<>(); // attributes

	static {
		Objects.hash(class_5134.field_23716); // loads the attributes (which load the items), so they are registered
	}
}
