package com.ralrara.mixin;

import com.ralrara.jobs.JobEventManager;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Magician EXP when an enchanting table has enchanted an item and charged its cost to a server
 * player.
 */
@Mixin(class_3222.class)
public class EnchantmentCostMixin {

    @Inject(method = "method_7286", at = @At("TAIL"))
    private void navneit$onEnchant(class_1799 stack, int experienceLevels, CallbackInfo ci) {
        JobEventManager.onEnchant((class_3222) (Object) this);
    }
}
