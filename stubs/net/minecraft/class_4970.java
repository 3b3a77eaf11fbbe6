// Stand-in for Minecraft 1.21.1's AbstractBlock (intermediary class_4970): block use and screen factory hooks.
package net.minecraft;

public abstract class class_4970 {
	protected class_4970(class_2251 settings) {}

	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		return class_1269.PASS;
	}

	protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) { return null; }

	public static class class_2251 {
		public static class_2251 method_9637() { return new class_2251(); }

		public class_2251 method_9632(float strength) { return this; }
	}
}
