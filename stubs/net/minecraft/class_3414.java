// Stand-in for Minecraft 1.21.1's SoundEvent (intermediary class_3414): compared by identity.
package net.minecraft;

public class class_3414 {}
