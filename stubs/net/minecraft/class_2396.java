// Stand-in for Minecraft 1.21.1's ParticleType (intermediary class_2396): compared by identity.
package net.minecraft;

public class class_2396 {}
