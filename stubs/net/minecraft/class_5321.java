// Stand-in for Minecraft 1.21.1's RegistryKey (intermediary class_5321): the id of a registered value.
package net.minecraft;

public record class_5321<T>(class_2960 method_29177) {}
