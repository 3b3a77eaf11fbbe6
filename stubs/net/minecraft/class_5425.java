// Stand-in for Minecraft 1.21.1's ServerWorldAccess (intermediary class_5425): the world a mob initializes in.
package net.minecraft;

public interface class_5425 {
	boolean method_8608();

	class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative);
}
