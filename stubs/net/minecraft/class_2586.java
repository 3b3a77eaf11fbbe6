// Stand-in for Minecraft 1.21.1's BlockEntity (intermediary class_2586).
package net.minecraft;

public class class_2586 {}
