// Stand-in for Minecraft 1.21.1's ComponentType (intermediary class_9331): a key into a component map.
package net.minecraft;

public final class class_9331<T> {}
