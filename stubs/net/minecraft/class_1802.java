// Stand-in for Minecraft 1.21.1's Items (intermediary class_1802): the items the mod names as fields, plus the tools,
// weapons and armor it recognises by id path (e.g. netherite_sword, diamond_chestplate, wolf_armor), registered under
// minecraft:<path> with durability and attribute modifiers as default components. Items whose path the mod does not
// reveal are registered under their field name.
package net.minecraft;

import java.util.List;

public final class class_1802 {
	public static final class_1792 AIR = item("air");
	public static final class_1792 field_20412 = item("cobblestone");
	public static final class_1792 field_29025 = item("cobbled_deepslate");
	public static final class_1792 field_8745 = item("leather");
	public static final class_1792 field_8620 = item("iron_ingot");
	public static final class_1792 field_8695 = item("gold_ingot");
	public static final class_1792 field_8477 = item("diamond");
	public static final class_1792 field_22020 = item("netherite_ingot");
	public static final class_1792 field_47830 = item("armadillo_scute");
	public static final class_1792 field_27022 = item("copper_ingot");
	public static final class_1792 field_8864 = item("nautilus_shell");
	public static final class_1792 field_49821 = item("breeze_rod");
	public static final class_1792 field_41946 = item("field_41946");
	public static final class_1792 field_8137 = item("field_8137");
	public static final class_1792 field_8598 = item("field_8598");
	public static final class_1792 field_8782 = item("field_8782");
	public static final class_1792 field_38747 = item("field_38747");

	private static final String[] TOOL_MATERIALS = {"wooden", "stone", "golden", "iron", "diamond", "netherite"};
	private static final int[] TOOL_DURABILITY = {59, 131, 32, 250, 1561, 2031};
	private static final String[] ARMOR_MATERIALS = {"leather", "chainmail", "iron", "golden", "diamond", "netherite"};
	private static final int[][] ARMOR_PROTECTION = {{1, 3, 2, 1}, {2, 5, 4, 1}, {2, 6, 5, 2}, {2, 5, 3, 1}, {3, 8, 6, 3}, {3, 8, 6, 3}};
	private static final String[] ARMOR_PIECES = {"helmet", "chestplate", "leggings", "boots"};
	private static final class_9274[] ARMOR_SLOTS = {class_9274.field_49223, class_9274.field_49222, class_9274.field_49221, class_9274.field_49220};
	private static final class_1304[] EQUIPMENT_SLOTS = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

	static {
		// Oak planks are the only member of this tag, fixed when the class loads; in the game,
		// item tags are filled from data packs instead.
		class_3489.field_15537.values.add(item("oak_planks"));
		for (int m = 0; m < 6; m++) {
			String material = TOOL_MATERIALS[m];
			// Attack modifiers rise by one per material in table order, so golden gets 5 and iron
			// 6 here, unlike the game's golden and iron swords with 3 and 5.
			register(material + "_sword", new class_1829(tool(TOOL_DURABILITY[m], m + 3)));
			register(material + "_axe", new class_1743(tool(TOOL_DURABILITY[m], m + 6)));
			register(material + "_pickaxe", new class_1792(tool(TOOL_DURABILITY[m], m + 1)));
			register(material + "_shovel", new class_1792(tool(TOOL_DURABILITY[m], m + 1)));
			register(material + "_hoe", new class_1792(tool(TOOL_DURABILITY[m], m)));
			for (int p = 0; p < 4; p++) {
				int protection = ARMOR_PROTECTION[m][p];
				// Durability is (m+1)*5*(11+p), so a leather chestplate (m=0, p=1) gets 1*5*12 =
				// 60 here, unlike the game's 80.
				register(ARMOR_MATERIALS[m] + "_" + ARMOR_PIECES[p], new class_1738(EQUIPMENT_SLOTS[p], protection,
						armor(protection, m > 3 ? m - 2 : 0, m == 5 ? 0.1 : 0, ARMOR_SLOTS[p]).component(class_9334.field_50072, (m + 1) * 5 * (11 + p))));
			}
		}
		int[] horseProtection = {3, 5, 7, 11};
		String[] horseMaterials = {"leather", "iron", "golden", "diamond"};
		for (int h = 0; h < 4; h++) {
			register(horseMaterials[h] + "_horse_armor", new class_4059(horseProtection[h], armor(horseProtection[h], 0, 0, class_9274.field_50127)));
		}
		register("wolf_armor", new class_4059(11, armor(11, 0, 0, class_9274.field_50127).component(class_9334.field_50072, 64)));
		register("trident", new class_1835(tool(250, 8)));
		register("mace", new class_9362(tool(500, 5)));
	}

	private static class_1792.class_1793 tool(int durability, double attack) {
		return damageable(durability).component(class_9334.field_49636, new class_9285(List.of(new class_9285.class_9287(
				class_5134.field_23721, new class_1322(class_2960.method_60656("base_attack_damage"), attack, class_1322.class_1323.field_6328), class_9274.MAINHAND))));
	}

	private static class_1792.class_1793 damageable(int durability) {
		return new class_1792.class_1793().component(class_9334.field_50072, durability).component(class_9334.field_49629, 0);
	}

	private static class_1792.class_1793 armor(double armor, double toughness, double knockback, class_9274 slot) {
		class_9285.class_9286 builder = class_9285.method_57480();
		class_2960 id = class_2960.method_60656("armor." + slot.name());
		builder.method_57487(class_5134.field_23724, new class_1322(id, armor, class_1322.class_1323.field_6328), slot);
		if (toughness > 0) builder.method_57487(class_5134.field_23725, new class_1322(id, toughness, class_1322.class_1323.field_6328), slot);
		if (knockback > 0) builder.method_57487(class_5134.field_23718, new class_1322(id, knockback, class_1322.class_1323.field_6328), slot);
		return new class_1792.class_1793().component(class_9334.field_49629, 0).component(class_9334.field_49636, builder.method_57486());
	}

	private static class_1792 item(String path) {
		return register(path, new class_1792(new class_1792.class_1793()));
	}

	private static <T extends class_1792> T register(String path, T item) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(path), item);
	}
}
