// Stand-in for Minecraft 1.21.1's TagKey (intermediary class_6862): the members of a tag (items, entity types, damage types or their keys).
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_6862 {
	public final Set<Object> values = new HashSet<>();
}
