// Stand-in for Minecraft 1.21.1's RecipeEntry (intermediary class_8786): a type name only.
package net.minecraft;

public final class class_8786<T> {
}
