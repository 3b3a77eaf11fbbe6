/*
 * Hooks the player class for melee damage, mining speed, eating and a periodic armor check. Melee
 * hits on living targets are recomputed by CombatFormula, and server players' mining speed is
 * scaled by their miner job level. A per-player HGR value raises the food limit and is published
 * to HungerContext while food is eaten. A tick counter and an armor snapshot array run the armor
 * comparison, skill reapplication and percentage regen once every 20 ticks.
 */
package com.ralrara.mixin;

import com.ralrara.combat.CombatFormula;
import com.ralrara.combat.MaterialOption;
import com.ralrara.jobs.JobAttachments;
import com.ralrara.jobs.JobBonusCalculator;
import com.ralrara.jobs.JobType;
import com.ralrara.jobs.PlayerJobData;
import com.ralrara.skill.HungerContext;
import com.ralrara.skill.ModAttachments;
import com.ralrara.skill.SkillAttributes;
import com.ralrara.skill.SkillData;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    /**
     * Counts ticks between armor checks and is reset to 0 each time it reaches 20.
     */
    @Unique private int navneit$regenTimer = 0;
    /**
     * Copies of the four armor stacks from the last check, indexed like armorSlots in the tick
     * handler. Each slot starts as class_1799.field_8037, so the first check compares against
     * that.
     */
    @Unique private final class_1799[] navneit$lastArmorStacks = new class_1799[] {
        class_1799.field_8037, class_1799.field_8037, class_1799.field_8037, class_1799.field_8037
    };

    /**
     * 데미지 변경
     */
    @Redirect(
            method = "method_7324",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1297;method_5643(Lnet/minecraft/class_1282;F)Z")
    )
    private boolean navneitSkill$redirectDamage(
            class_1297 target,
            class_1282 source,
            float damage
    ) {
        class_1657 player = (class_1657)(Object)this;

        if (target instanceof class_1309 livingTarget) {
            class_1799 weapon = player.method_6047();
            // Only living targets go through CombatFormula. The weapon gets method_7970 with 1
            // only when the hit landed and method_7963 is true for the stack.
            damage = CombatFormula.calculateAttack(player, livingTarget, weapon, damage);
            boolean result = target.method_5643(source, damage);
            if (result && weapon.method_7963()) {
                weapon.method_7970(1, player, class_1304.field_6173);
            }
            return result;
        }

        // 생명체가 아닌 대상은 바닐라 처리
        return target.method_5643(source, damage);
    }

    /**
     * 광부 채굴속도 증가
     */
    @Inject(method = "method_7351", at = @At("RETURN"), cancellable = true)
    private void navneit$applyMiningSpeedBonus(
            class_2680 block,
            CallbackInfoReturnable<Float> cir
    ) {
        class_1657 player = (class_1657)(Object)this;
        // Only server-side players are multiplied; for any other instance the speed is returned
        // unchanged.
        if (player instanceof class_3222 serverPlayer) {
            PlayerJobData data = JobAttachments.get(serverPlayer);
            int minerLvl = data.getLevel(JobType.MINER);
            double multiplier = JobBonusCalculator.getMiningSpeedMultiplier(minerLvl);
            float baseSpeed = cir.getReturnValue();
            cir.setReturnValue((float)(baseSpeed * multiplier));
        }
    }

    /**
     * HGR(Hunger Reserve) - 음식 먹기 전 컨텍스트 설정
     * 음식을 먹기 전에 HGR 값을 컨텍스트에 저장
     */
    @Inject(method = "method_18866", at = @At("HEAD"))
    private void navneit$beforeEat(class_1937 world, class_1799 stack, class_4174 foodComponent, CallbackInfoReturnable<class_1799> cir) {
        // The value is set just before the eat call runs and is cleared by afterEat at RETURN, so
        // it can be read only during that call.
        if ((Object)this instanceof class_3222 player) {
            SkillData data = ModAttachments.get(player);
            HungerContext.CURRENT_HGR.set(data.extra.hgr);
        }
    }

    /**
     * HGR 컨텍스트 정리 - 음식 먹기 후
     */
    @Inject(method = "method_18866", at = @At("RETURN"))
    private void navneit$afterEat(class_1937 world, class_1799 stack, class_4174 foodComponent, CallbackInfoReturnable<class_1799> cir) {
        HungerContext.CURRENT_HGR.remove();
    }

    /**
     * HGR(Hunger Reserve) - class_1657.method_7332(boolean ignoreHunger) Mixin
     * 허기가 20 + HGR 미만일 때만 식사 가능하도록 제한.
     *
     * 예) HGR=2 -> 22 미만인 경우에만 식사 허용
     */
    @Inject(method = "method_7332", at = @At("HEAD"), cancellable = true)
    private void navneit$canConsume(boolean ignoreHunger, CallbackInfoReturnable<Boolean> cir) {
        // For server players this cancels the original check and gives its own answer. With HGR 0
        // the limit is 20, so a food level of 20 is refused unless ignoreHunger is true.
        if ((Object)this instanceof class_3222 player) {
            SkillData data = ModAttachments.get(player);
            int maxFood = 20 + data.extra.hgr;     // HGR 만큼 허용 한계 상향
            boolean allow = ignoreHunger || player.method_7344().method_7586() < maxFood;
            cir.setReturnValue(allow);
        }
    }

    /**
     * 방어구 변경 시 스킬 속성 재적용 및 방어구 재질 체력재생
     */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void navneit$tick(CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        if (player instanceof class_3222 server) {
            navneit$regenTimer++;

            // The rest runs once per 20 ticks: the 20th call resets the counter and carries on.
            if (navneit$regenTimer < 20) return;
            navneit$regenTimer = 0;

            class_1304[] armorSlots = new class_1304[] {
                class_1304.field_6169,
                class_1304.field_6174,
                class_1304.field_6172,
                class_1304.field_6166
            };
            
            boolean armorChanged = false;
            for (int i = 0; i < 4; i++) {
                class_1799 currentStack = server.method_6118(armorSlots[i]);
                // A copy is stored rather than the worn stack, so a later change made to that same
                // stack object still shows up as a difference.
                if (!class_1799.method_7973(currentStack, navneit$lastArmorStacks[i])) {
                    armorChanged = true;
                    navneit$lastArmorStacks[i] = currentStack.method_7972();
                }
            }
            
            // Skill attributes are reapplied only when at least one slot differs from its
            // snapshot.
            if (armorChanged) {
                SkillData data = ModAttachments.get(server);
                SkillAttributes.apply(server, data);
            }

            float regenPercent = MaterialOption.getHealthRegen(server);

            // Health Regen Percentage (Armor Material)
            if (regenPercent > 0 && server.method_6032() < server.method_6063()) {
                // Heals a percentage of max health per check: a max of 40 at 2.5 percent gives 1.0
                // every 20 ticks. Nothing happens at full health or when the percentage is zero.
                float heal = server.method_6063() * regenPercent / 100.0f;
                server.method_6025(heal);
            }
        }
    }
}
