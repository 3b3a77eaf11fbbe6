// Stand-in for Minecraft 1.21.1's HitResult (intermediary class_239), with its type enum class_240.
package net.minecraft;

public abstract class class_239 {
	public abstract class_240 method_17783();

	public enum class_240 { MISS, field_1332, ENTITY }
}
