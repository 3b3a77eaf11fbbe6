/*
 * Hooks the end of method_49794 on class_1429 and passes a player taken from one of the two
 * parents, with the baby, to JobEventManager.onAnimalBreed.
 */
package com.ralrara.mixin;

import com.ralrara.jobs.JobEventManager;

import net.minecraft.class_1296;
import net.minecraft.class_1429;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Farmer EXP when two animals have bred a baby, for the player credited with the breeding.
 */
@Mixin(class_1429.class)
public class AnimalBreedMixin {

    @Inject(method = "method_49794(Lnet/minecraft/class_3218;Lnet/minecraft/class_1429;Lnet/minecraft/class_1296;)V", at = @At("TAIL"))
    private void navneit$onBreed(class_3218 world, class_1429 other, class_1296 baby, CallbackInfo ci) {
        // This parent's method_6478 player is used first; the other parent's is read only when it
        // is null, so feeding either parent earns the EXP.
        class_3222 player = ((class_1429) (Object) this).method_6478();
        if (player == null) player = other.method_6478();
        // Only a class_1429 baby is reported.
        if (baby instanceof class_1429 child) {
            JobEventManager.onAnimalBreed(player, child);
        }
    }
}
