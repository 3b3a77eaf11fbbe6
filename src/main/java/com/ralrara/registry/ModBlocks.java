package com.ralrara.registry;

import com.ralrara.block.UpgradingTableBlock;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * The Upgrading Table block and its block item, both registered as ralrara:upgrading_table.
 */
public class ModBlocks {
    public static final class_2248 UPGRADING_TABLE = register("upgrading_table",
            new UpgradingTableBlock(class_4970.class_2251.method_9637().method_9632(2.5f)));

    private static class_2248 register(String name, class_2248 block) {
        class_2960 id = class_2960.method_60655("ralrara", name);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }

    /**
     * Calling this loads the class, which runs the registration above.
     */
    public static void registerModBlocks() {
    }
}
