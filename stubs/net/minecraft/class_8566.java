// Stand-in for Minecraft 1.21.1's RecipeInputInventory (intermediary class_8566): a crafting input.
package net.minecraft;

public interface class_8566 extends class_1263 {
}
