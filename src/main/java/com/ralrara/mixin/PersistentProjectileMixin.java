/*
 * At the start of method_7454, an arrow fired by a mob has its damage value replaced with half the
 * mob's current attack, so ranged damage follows the scaled attack.
 */
package com.ralrara.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1324;
import net.minecraft.class_1665;
import net.minecraft.class_3966;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * PersistentProjectile(화살) 데미지 스케일링
 * 몹이 쏜 화살이 엔티티에 맞을 때, 몹 공격력의 절반을 화살 기본 데미지로 설정함.
 */
@Mixin(class_1665.class)
public class PersistentProjectileMixin {

    @Inject(method = "method_7454", at = @At("HEAD"))
    private void navneit$scaleArrowDamageWithMobAttack(
            class_3966 entityHitResult,
            CallbackInfo ci
    ) {
        class_1665 arrow = (class_1665) (Object) this;
        
        class_1297 owner = arrow.method_24921();
        // Owners that are not class_1308 keep the arrow's own damage value.
        if (owner instanceof class_1308 mob) {
            class_1324 attackAttr = mob.method_5996(class_5134.field_23721);
            if (attackAttr != null) {
                double mobAttack = attackAttr.method_6194();
                // A mob with attack 12 sets 6.0; zero or negative attack leaves the value
                // untouched.
                if (mobAttack > 0) {
                    // 몹 공격력을 2절로 나눠서 화살의 baseDamage에 설정
                    arrow.method_7438(mobAttack / 2.0);
                }
            }
        }
    }
}
