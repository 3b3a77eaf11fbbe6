/*
 * While HungerContext.CURRENT_HGR holds a value, this replaces class_1702.method_59684. Nutrition
 * and saturation are scaled by a per-point multiplier and added to the two shadowed fields under a
 * raised cap. With no value set, the original method runs.
 */
package com.ralrara.mixin;

import com.ralrara.config.NavNeitSkillConfig;
import com.ralrara.skill.HungerContext;

import net.minecraft.class_1702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1702.class)
public abstract class HungerManagerMixin {

    @Shadow private int field_7756;
    @Shadow private float field_7753;

    @Inject(method = "method_59684", at = @At("HEAD"), cancellable = true)
    private void navneitSkill$addInternal(int nutrition, float saturation, CallbackInfo ci) {
        Integer h = HungerContext.CURRENT_HGR.get();
        if (h == null) return;

        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
        // For example, h = 4 with a bonus of 0.5 gives 20 + round(2.0) = 22.
        int cap = 20 + (int) Math.round(h * cfg.hungerCapBonusPerPoint);

        // With h = 4 at 5 percent, mult is 1.2, so nutrition 3 becomes round(3.6) = 4.
        float mult = 1f + (float) (h * (cfg.hungerEfficiencyPerPointPercent / 100.0));

        // Even a nutrition of 0 adds at least 1.
        int scaledNutrition = Math.max(1, Math.round(nutrition * mult));
        float scaledSat = saturation * mult;

        this.field_7756 = Math.min(this.field_7756 + scaledNutrition, cap);
        // Saturation is capped by the field_7756 value updated on the line above, so the two
        // assignments must stay in this order.
        this.field_7753 = Math.min(this.field_7753 + scaledSat, this.field_7756);

        ci.cancel();
    }
}
