// Stand-in for Minecraft 1.21.1's FoodComponent (intermediary class_4174): nutrition and saturation of a food.
package net.minecraft;

public record class_4174(int nutrition, float saturation) {}
