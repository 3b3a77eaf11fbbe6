/*
 * Works out a crafting result for one fixed shaped recipe. If the nine slots hold the expected
 * pattern, the result is one upgrading table. Otherwise it is class_1799.field_8037.
 */
package com.ralrara.recipe;

import com.ralrara.registry.ModBlocks;

import net.minecraft.class_1715;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class CraftingRecipeHelper {
    private CraftingRecipeHelper() {}

    public static class_1799 getResult(class_1715 inv) {
        if (matchesUpgradingTable(inv)) {
            return new class_1799(ModBlocks.UPGRADING_TABLE);
        }
        return class_1799.field_8037;
    }

    /**
     * Checks slots 0 to 8 by position. The four corners need one item, the four edges another, and
     * the centre a third. The pattern is not shifted or mirrored, and the inventory must have at
     * least nine slots.
     */
    private static boolean matchesUpgradingTable(class_1715 inv) {
        return inv.method_5438(0).method_31574(class_1802.field_22020)
                && inv.method_5438(1).method_31574(class_1802.field_41946)
                && inv.method_5438(2).method_31574(class_1802.field_22020)
                && inv.method_5438(3).method_31574(class_1802.field_41946)
                && inv.method_5438(4).method_31574(class_1802.field_8137)
                && inv.method_5438(5).method_31574(class_1802.field_41946)
                && inv.method_5438(6).method_31574(class_1802.field_22020)
                && inv.method_5438(7).method_31574(class_1802.field_41946)
                && inv.method_5438(8).method_31574(class_1802.field_22020);
    }
}
