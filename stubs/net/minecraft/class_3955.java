// Stand-in for Minecraft 1.21.1's CraftingRecipe (intermediary class_3955): a type name only.
package net.minecraft;

public interface class_3955 {
}
