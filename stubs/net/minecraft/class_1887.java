// Stand-in for Minecraft 1.21.1's Enchantment (intermediary class_1887): enchantments are told apart by their registry key.
package net.minecraft;

public class class_1887 {}
