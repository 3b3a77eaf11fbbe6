/*
 * Block that, when used, opens an UpgradingScreenHandler menu titled "Upgrading Table" for the
 * player. The use override asks method_17454 for a factory and opens it only where
 * world.field_9236 is false, and the factory builds a new handler for each open.
 */
package com.ralrara.block;

import com.ralrara.screen.UpgradingScreenHandler;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_747;

public class UpgradingTableBlock extends class_2248 {

    public UpgradingTableBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state,
                                  class_1937 world,
                                  class_2338 pos,
                                  class_1657 player,
                                  class_3965 hit) {
        // Both sides return class_1269.field_5812, but only the side with field_9236 false opens
        // the menu.
        if (!world.field_9236) {
            player.method_17355(method_17454(state, world, pos));
        }
        return class_1269.field_5812;
    }

    @Override
    protected class_3908 method_17454(class_2680 state,
                                                                    class_1937 world,
                                                                    class_2338 pos) {
        // The lambda ignores its player argument and passes no world or position, so the handler
        // gets only the sync id and the inventory.
        return new class_747(
                (syncId, playerInventory, player) ->
                        new UpgradingScreenHandler(syncId, playerInventory),
                class_2561.method_43470("Upgrading Table")
        );
    }
}
