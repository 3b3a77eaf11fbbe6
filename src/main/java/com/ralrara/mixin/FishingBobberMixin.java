package com.ralrara.mixin;

import com.ralrara.jobs.JobEventManager;

import java.util.List;

import net.minecraft.class_1536;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Fisher EXP when a fishing rod reels in a catch, as soon as the caught items are rolled.
 */
@Mixin(class_1536.class)
public class FishingBobberMixin {

    @ModifyVariable(method = "method_6957", at = @At("STORE"))
    private List<class_1799> navneit$onCatch(List<class_1799> loot) {
        if (((class_1536) (Object) this).method_6947() instanceof class_3222 player) {
            JobEventManager.onFishCaught(player, loot.size());
        }
        return loot;
    }
}
