// Stand-in for Minecraft 1.21.1's TooltipType (intermediary class_1836): nothing the stand-in reads; callers may pass null.
package net.minecraft;

public interface class_1836 {}
