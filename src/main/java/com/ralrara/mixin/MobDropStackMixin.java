/*
 * Hooks both method_5775 and method_5699 of class_1297 at HEAD. Each scales the passed stack's
 * count by MobDropContext.getMultiplier before the original method uses the stack. The multiplier
 * comes from the context that LivingEntityCombatMixin opens and clears around method_16080.
 */
package com.ralrara.mixin;

import com.ralrara.world.MobDropContext;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public class MobDropStackMixin {
    
    @Inject(
        method = "method_5775(Lnet/minecraft/class_1799;)Lnet/minecraft/class_1542;",
        at = @At("HEAD")
    )
    private void navneit$multiplyDrop(
            class_1799 stack,
            CallbackInfoReturnable<class_1542> cir
    ) {
        multiply(stack);
    }

    @Inject(
        method = "method_5699(Lnet/minecraft/class_1799;F)Lnet/minecraft/class_1542;",
        at = @At("HEAD")
    )
    private void navneit$multiplyDropWithOffset(
            class_1799 stack,
            float yOffset,
            CallbackInfoReturnable<class_1542> cir
    ) {
        multiply(stack);
    }

    private static void multiply(class_1799 stack) {
        int multiplier = MobDropContext.getMultiplier();
        // Multipliers of 1 or less, and empty stacks, leave the stack unchanged.
        if (multiplier <= 1) return;
        if (stack.method_7960()) return;

        // The count is multiplied in long, so 64 * 5 = 320. Results past Integer.MAX_VALUE are
        // clamped instead of wrapping, and the passed stack is changed in place.
        long newCount =
                (long) stack.method_7947() * multiplier;

        if (newCount > Integer.MAX_VALUE)
            newCount = Integer.MAX_VALUE;

        stack.method_7939((int) newCount);
    }
}
