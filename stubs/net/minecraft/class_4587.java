// Stand-in for Minecraft 1.21.1's MatrixStack (intermediary class_4587): a stack of 2D
// translate + scale, applied to what DrawContext records.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
	private final Deque<float[]> stack = new ArrayDeque<>();

	{
		stack.push(new float[] {0, 0, 1, 1});
	}

	public void method_22903() {
		stack.push(stack.peek().clone());
	}

	public void method_22909() {
		stack.pop();
	}

	public void method_46416(float x, float y, float z) {
		float[] m = stack.peek();
		m[0] += m[2] * x;
		m[1] += m[3] * y;
	}

	public void method_22905(float x, float y, float z) {
		float[] m = stack.peek();
		m[2] *= x;
		m[3] *= y;
	}

	float[] top() {
		return stack.peek();
	}
}
