/*
 * Takes over the result step of class_1714.method_17399 for one fixed nine-slot pattern. On a
 * match it puts a ModBlocks.UPGRADING_TABLE stack into the result inventory, mirrors it into
 * handler slot 0, sends the player a class_2653 slot update and cancels the original. Any other
 * input, and every call where world.field_9236 is set, falls through to the original method
 * unchanged.
 */
package com.ralrara.mixin;

import com.ralrara.registry.ModBlocks;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1731;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2653;
import net.minecraft.class_3222;
import net.minecraft.class_3955;
import net.minecraft.class_8566;
import net.minecraft.class_8786;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1714.class)
public class CraftingScreenHandlerMixin {

    @Inject(method = "method_17399", at = @At("HEAD"), cancellable = true)
    private static void navneitSkill$updateResult(class_1703 handler, class_1937 world, class_1657 player, class_8566 input, class_1731 result, @Nullable class_8786<class_3955> recipe, CallbackInfo ci) {
        // Returning without cancelling lets the original logic run untouched.
        if (world.field_9236) return;

        // Positions 0, 2, 6 and 8 must hold field_22020, positions 1, 3, 5 and 7 field_41946, and
        // position 4 field_8137. Checking stops at the first mismatch.
        if (input.method_5438(0).method_31574(class_1802.field_22020) &&
            input.method_5438(1).method_31574(class_1802.field_41946) &&
            input.method_5438(2).method_31574(class_1802.field_22020) &&
            input.method_5438(3).method_31574(class_1802.field_41946) &&
            input.method_5438(4).method_31574(class_1802.field_8137) &&
            input.method_5438(5).method_31574(class_1802.field_41946) &&
            input.method_5438(6).method_31574(class_1802.field_22020) &&
            input.method_5438(7).method_31574(class_1802.field_41946) &&
            input.method_5438(8).method_31574(class_1802.field_22020)) {

            // The same stack instance goes to the result inventory, the handler slot and the
            // packet.
            class_1799 resultStack = new class_1799(ModBlocks.UPGRADING_TABLE);

            result.method_5447(0, resultStack);

            handler.method_34245(0, resultStack);

            ((class_3222) player).field_13987.method_14364(new class_2653(handler.field_7763, handler.method_37422(), 0, resultStack));

            // Without the cancel, the original would run afterwards and set its own result over
            // this one.
            ci.cancel();
        }
    }
}
