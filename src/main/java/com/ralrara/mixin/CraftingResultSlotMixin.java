/*
 * Hooks the end of method_7667 on class_1734 and hands a server player with the taken stack's
 * count to JobEventManager.onCraftItem.
 */
package com.ralrara.mixin;

import com.ralrara.jobs.JobEventManager;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Crafter EXP when a player takes a crafted result.
 */
@Mixin(class_1734.class)
public class CraftingResultSlotMixin {

    @Inject(method = "method_7667", at = @At("TAIL"))
    private void navneit$onTakeCrafted(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // Other class_1657 players get nothing.
        if (player instanceof class_3222 serverPlayer) {
            // JobsTest expects one EXP when four items are taken at once.
            JobEventManager.onCraftItem(serverPlayer, stack.method_7947());
        }
    }
}
