/*
 * Hooks the end of method_7667 on class_1708$class_1711 and hands a server player with the taken
 * stack's count to JobEventManager.onBrewPotion.
 */
package com.ralrara.mixin;

import com.ralrara.jobs.JobEventManager;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Alchemist EXP when a player takes brewed potions out of a brewing stand's potion slot.
 */
@Mixin(targets = "net.minecraft.class_1708$class_1711")
public class BrewingPotionSlotMixin {

    @Inject(method = "method_7667", at = @At("TAIL"))
    private void navneit$onTakePotion(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // Any class_1657 that is not a class_3222 gets nothing.
        if (player instanceof class_3222 serverPlayer) {
            // JobsTest expects one EXP when a stack of three is taken.
            JobEventManager.onBrewPotion(serverPlayer, stack.method_7947());
        }
    }
}
