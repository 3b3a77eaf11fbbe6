// Stand-in for Minecraft 1.21.1's CommandRegistryAccess (intermediary class_7157): handed to command registration, unused.
package net.minecraft;

public class class_7157 {}
