// Stand-in for Minecraft 1.21.1's RegistryEntry (intermediary class_6880): a value and its registry key.
package net.minecraft;

import java.util.Optional;

public record class_6880<T>(T comp_349, Optional<class_5321<T>> method_40230) {
	public boolean method_55838(class_6880<T> other) {
		return equals(other);
	}
}
