// Stand-in for Minecraft 1.21.1's BlockItem (intermediary class_1747): the item of a block; BY_BLOCK maps each block to it (for class_2248.method_8389).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1747 extends class_1792 {
	public static final Map<class_2248, class_1792> BY_BLOCK = new HashMap<>();

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		BY_BLOCK.put(block, this);
	}
}
