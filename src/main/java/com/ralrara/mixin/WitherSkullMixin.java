/*
 * On the server, when a skull fired by a mob hits an entity, the original hit handling is
 * replaced. The hit instead deals damage from the mob's current attack, puts an effect on living
 * targets and causes an explosion, and then the skull is removed. Cancelling at the head keeps the
 * original method from also running.
 */
package com.ralrara.mixin;

import net.minecraft.class_1267;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1687;
import net.minecraft.class_1937;
import net.minecraft.class_3966;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * WitherSkull(위더 해골) 데미지 스케일링 + 위더 디버프 적용
 * 몹이 쏜 위더 해골이 엔티티에 맞을 때:
 * 1. 몹 공격력을 해골 데미지로 사용 (충전된 해골은 1.5배)
 * 2. 대상에게 위더 효과를 걸고 폭발시킨 뒤 해골 제거
 */
@Mixin(class_1687.class)
public class WitherSkullMixin {

    @Inject(method = "method_7454", at = @At("HEAD"), cancellable = true)
    private void navneit$scaleWitherSkullDamage(
            class_3966 entityHitResult,
            CallbackInfo ci
    ) {
        class_1687 skull = (class_1687) (Object) this;
        class_1937 world = skull.method_37908();

        if (world.method_8608()) return;

        class_1297 target = entityHitResult.method_17782();
        class_1297 owner = skull.method_24921();

        if (owner instanceof class_1308 mob) {
            class_1324 attackAttr = mob.method_5996(class_5134.field_23721);
            // Owners that are not mobs, or mobs with an attack of zero or less, fall through to
            // the original handling.
            if (attackAttr != null && attackAttr.method_6194() > 0) {
                float damage = (float) attackAttr.method_6194();

                if (skull.method_7503()) {
                    // Attack 12 deals 12, or 18 when method_7503 is true.
                    damage *= 1.5f;
                }

                target.method_5643(skull.method_48923().method_48806(skull, owner), damage);
                if (target instanceof class_1309 living) {
                    // The duration is in seconds and is multiplied by 20 ticks: 40 gives 800 ticks
                    // when method_8407 equals class_1267.field_5807, otherwise 10 gives 200. The
                    // amplifier is 1.
                    int duration = (world.method_8407() == class_1267.field_5807) ? 40 : 10;
                    living.method_37222(new class_1293(class_1294.field_5920, 20 * duration, 1), owner);
                }
                
                world.method_8437(skull, skull.method_23317(), skull.method_23318(), skull.method_23321(), 1.0f, class_1937.class_7867.field_40890);
                skull.method_31472();
                // Cancelling skips the original hit logic, so damage and effects are not applied a
                // second time.
                ci.cancel();
            }
        }
    }
}
