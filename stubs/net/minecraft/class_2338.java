// Stand-in for Minecraft 1.21.1's BlockPos (intermediary class_2338): integer coordinates.
package net.minecraft;

public record class_2338(int x, int y, int z) {
	public static class_2338 method_49638(class_243 pos) {
		return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
	}

	public class_2338 method_10074() { return new class_2338(x, y - 1, z); }
}
