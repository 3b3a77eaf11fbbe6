/*
 * Takes over damage handling for class_1309. The two argument hooks clamp set health and incoming
 * damage to finite floats. method_6105 is cancelled outright, and method_6132 returns its input
 * unchanged. method_6036 is replaced entirely by navneit$combatFull. That method wears worn items
 * by 1 and takes a base value from CombatFormula.calculateDefense. It then applies an attacking
 * player's rolled specials, followed by a defending player's block and counter rolls. Each chance
 * is an ExtraStats value scaled by a NavNeitSkillConfig cap. Other hooks bracket method_16080 with
 * MobDropContext.begin and clear, re-apply SkillAttributes after an equipment change, and rescale
 * one mob type's attack.
 */
package com.ralrara.mixin;

import com.ralrara.combat.CombatFormula;
import com.ralrara.config.NavNeitSkillConfig;
import com.ralrara.skill.ExtraStats;
import com.ralrara.skill.ModAttachments;
import com.ralrara.skill.SkillAttributes;
import com.ralrara.skill.SkillData;
import com.ralrara.world.MobDropContext;

import java.util.Random;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityCombatMixin {

    /**
     * One shared generator for every entity, so each roll is drawn independently.
     */
    private static final Random RANDOM = new Random();

    @ModifyVariable(method = "method_6033", at = @At("HEAD"), argsOnly = true)
    private float navneit$safeSetHealth(float health) {
        // NaN becomes 1 instead of spreading. Both infinities, including negative infinity, become
        // Float.MAX_VALUE.
        if (Float.isNaN(health)) return 1.0F;
        if (Float.isInfinite(health) || health > Float.MAX_VALUE) return Float.MAX_VALUE;
        return health;
    }

    @ModifyVariable(method = "method_5643", at = @At("HEAD"), argsOnly = true)
    private float navneit$safeDamageAmount(float amount) {
        // NaN and negative amounts become 0, so a hit can never heal.
        if (Float.isNaN(amount) || amount < 0) return 0.0F;
        if (Float.isInfinite(amount) || amount > Float.MAX_VALUE) return Float.MAX_VALUE;
        return amount;
    }

    @Inject(method = "method_6105", at = @At("HEAD"), cancellable = true)
    private void navneit$disableVanillaArmorDamage(class_1282 source, float amount, CallbackInfo ci) {
        // Cancels for every source, so the original body never runs; worn items are worn down
        // inside navneit$combatFull instead.
        ci.cancel();
    }

    @Inject(method = "method_6132", at = @At("HEAD"), cancellable = true)
    private void navneit$disableVanillaArmor(class_1282 source, float amount, CallbackInfoReturnable<Float> cir) {
        // Returns the amount untouched for every source, leaving reduction to navneit$combatFull.
        cir.setReturnValue(amount);
    }

    @Inject(method = "method_6036", at = @At("HEAD"), cancellable = true)
    private void navneit$combatFull(class_1282 source, float amount, CallbackInfoReturnable<Float> cir) {
        class_1309 self = (class_1309) (Object) this;
        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;

        // Absolute damage bypass
        if (cfg.allowArmorBypass && source.method_48789(class_8103.field_42241)) {
            // With allowArmorBypass on, sources tagged field_42241 skip everything below,
            // including item wear, rolls and messages.
            cir.setReturnValue(amount);
            return;
        }

        // --- PHẦN 1: DEFENDER ---
        for (class_1304 slot : class_1304.values()) {
            // Slots where method_46643 is true, plus field_48824, each lose 1 through method_7970
            // on every hit, before any roll. Empty stacks and stacks failing method_7963 are
            // skipped.
            if (slot.method_46643() || slot == class_1304.field_48824) {
                class_1799 armor = self.method_6118(slot);
                if (!armor.method_7960() && armor.method_7963()) {
                    armor.method_7970(1, self, slot);
                }
            }
        }

        class_1309 attacker = null;
        class_1799 weapon = class_1799.field_8037;
        // Only a class_1309 source entity supplies an attacker and its method_6047 stack;
        // otherwise attacker stays null and weapon stays field_8037.
        if (source.method_5529() instanceof class_1309 living) {
            attacker = living;
            weapon = living.method_6047();
        }
        float result = CombatFormula.calculateDefense(self, attacker, weapon, source, amount);

        // --- PHẦN 2: ATTACKER ---
        if (source.method_5529() instanceof class_3222 playerAttacker) {
            SkillData data = ModAttachments.get(playerAttacker);
            ExtraStats e = data.extra;

            // Chí mạng
            double critChance = e.crt * cfg.critMaxPercent / 100.0 / 100.0;
            // Every chance is stat * cap / 10000. For example, crt 50 with critMaxPercent 40 gives
            // 0.2, a 20% roll. A crit multiplies by (100 + crd) / 100, so crd 150 gives 2.5 times
            // the damage.
            if (critChance > 0 && RANDOM.nextDouble() < critChance) {
                result = (float) (result * (100 + e.crd) / 100.0);
                playerAttacker.method_7353(class_2561.method_43470("§c§lCRIT!"), true);
            }

            // Đòn đánh đôi
            double doubleChance = e.dbs * cfg.doubleStrikeMaxPercent / 100.0 / 100.0;
            if (doubleChance > 0 && RANDOM.nextDouble() < doubleChance) {
                // This stacks with a crit: 10 becomes 25 after the crit, then 50 after the double.
                result *= 2.0F;
                playerAttacker.method_7353(class_2561.method_43470("§b§lDOUBLE STRIKE!"), true);
            }

            // Sát thương thật (Bỏ qua giáp)
            double trueChance = e.tdg * cfg.trueDmgMaxPercent / 100.0 / 100.0;
            if (trueChance > 0 && RANDOM.nextDouble() < trueChance) {
                // Overwrites result with the attacker's field_23721 value, discarding the defense
                // result, crit and double strike from above.
                result = (float) playerAttacker.method_45325(class_5134.field_23721);
                playerAttacker.method_7353(class_2561.method_43470("§e§lTRUE DAMAGE!"), true);
            }

            // Last Damage (1 Tỷ) - Phụ thuộc vào lastStrikeMaxPercent
            if (!(self instanceof class_1657)) {
                double lastStrikeChance = e.ldg * cfg.lastStrikeMaxPercent / 100.0 / 100.0;
                if (lastStrikeChance > 0 && RANDOM.nextDouble() < lastStrikeChance) {
                    // The fixed value replaces everything rolled so far. The death check below
                    // then sees a negative remainder, so it cannot also trigger.
                    result = 1_000_000_000F;
                    playerAttacker.method_7353(class_2561.method_43470("§4§lLAST DAMAGE!"), true);
                }

                // Death Strike - Phụ thuộc vào deathDmgMaxPercent
                double deathThreshold = e.ddg * cfg.deathDmgMaxPercent / 100.0 / 100.0;
                if (deathThreshold > 0) {
                    float remainingHealth = self.method_6032() - result;
                    double threshold = self.method_6063() * deathThreshold;
                    // ddg 20 with a cap of 50 gives a fraction of 0.1. With method_6032 at 100,
                    // method_6063 at 200 and result 85, the remainder is 15 and the threshold is
                    // 20, so the hit becomes Float.MAX_VALUE. Hits that already leave 0 or less
                    // are untouched.
                    if (remainingHealth > 0 && remainingHealth <= threshold) {
                        result = Float.MAX_VALUE;
                        playerAttacker.method_7353(class_2561.method_43470("§5§lDEATH STRIKE!"), true);
                    }
                }
            }
        }

        // --- PHẦN 3: DEFENDER ---
        if (self instanceof class_3222 defender) {
            // The defender rolls run after the attacker rolls, so a block reduces the crit- or
            // double-boosted value. They apply whatever the source is.
            SkillData data = ModAttachments.get(defender);
            ExtraStats e = data.extra;

            // Chặn tuyệt đối
            double blockAllChance = e.abl * cfg.absoluteBlockMaxPercent / 100.0 / 100.0;
            // An absolute block sets result to 0, and the else skips both the normal block and the
            // counter.
            if (blockAllChance > 0 && RANDOM.nextDouble() < blockAllChance) {
                result = 0F;
                defender.method_7353(class_2561.method_43470("§b§lABSOLUTE BLOCK!"), true);
            } else {
                // Chặn bình thường
                double halfBlockChance = e.blk * cfg.blockMaxPercent / 100.0 / 100.0;
                if (halfBlockChance > 0 && RANDOM.nextDouble() < halfBlockChance) {
                    // A blockReduceRatio of 0.4 keeps 60%, so 100 becomes 60.
                    result *= (1.0 - cfg.blockReduceRatio); // Giảm sát thương kẻ thù!
                    defender.method_7353(class_2561.method_43470("§9§lBLOCK!"), true);
                }

                // Phản đòn - Phụ thuộc vào counterStrikeMaxPercent
                double counterChance = e.cts * cfg.counterStrikeMaxPercent / 100.0 / 100.0;
                if (counterChance > 0 && RANDOM.nextDouble() < counterChance) {
                    // The counter roll is consumed even when the source entity is not a
                    // class_1309, and nothing happens in that case.
                    if (source.method_5529() instanceof class_1309 attackerEntity) {
                        // Reflection uses result after any block: 60 with a ratio of 0.5 sends 30
                        // back through the attacker's method_5643 hooks, using a source built from
                        // the defender.
                        float reflectDamage = (float) (result * cfg.counterStrikeReflectRatio);
                        attackerEntity.method_5643(
                                defender.method_48923().method_48818(defender),
                                reflectDamage
                        );
                        defender.method_7353(class_2561.method_43470("§d§lCOUNTER!"), true);
                    }
                }
            }
        }

        // Always sets the return value, which cancels the original method_6036 body.
        cir.setReturnValue(result);
    }

    @Inject(
            method = "method_16080",
            at = @At("HEAD")
    )
    private void navneit$beginDropMultiplier(class_3218 world,
                                             class_1282 damageSource,
                                             CallbackInfo ci) {
        // Opens the context at HEAD so drop hooks fired during method_16080 see this entity's
        // multiplier.
        MobDropContext.begin((class_1309)(Object) this);
    }

    @Inject(
            method = "method_16080",
            at = @At("RETURN")
    )
    private void navneit$endDropMultiplier(class_3218 world,
                                           class_1282 damageSource,
                                           CallbackInfo ci) {
        // Clears the context at RETURN, so later spawns outside method_16080 are not scaled by
        // this entity's context.
        MobDropContext.clear();
    }

    @Inject(method = "method_6116", at = @At("TAIL"))
    private void navneit$onEquip(class_1304 slot,
                                 class_1799 oldStack,
                                 class_1799 newStack,
                                 CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        // Runs at TAIL, after the slot change. Only class_3222 entities with attached SKILL_DATA
        // are re-applied; a missing attachment does nothing.
        if (!(self instanceof class_3222 player)) return;
        SkillData data = player.getAttached(ModAttachments.SKILL_DATA);
        if (data == null) return;
        SkillAttributes.apply(player, data);
    }

    @ModifyVariable(method = "method_5643", at = @At("HEAD"), argsOnly = true)
    private float navneit$scaleSonicBoomDamage(
            float                                amount,
            class_1282                           source) {
        // This and navneit$safeDamageAmount both rewrite the same argument at HEAD. Any source
        // whose entity is not a class_1308 keeps its amount.
        if (!(
                source.method_5529()
                        instanceof
                        class_1308 mob)) {
            return amount;
        }

        if (
                mob.method_5864()
                        != class_1299
                        .field_38095
        ) return amount;

        // The source matches if method_49708 reports field_42333 or its method_48792 id is
        // "sonic_boom".
        if (!(
                source.method_49708(
                        class_8111
                                .field_42333
                )
                        ||
                        "sonic_boom"
                                .equals(
                                        source.method_48792()
                                                .comp_1242()
                                )
        )) return amount;

        double wardenAtk =
                mob.method_45325(
                        class_5134
                                .field_23721
                );

        // The amount is replaced, not scaled: an attribute value of 90 gives 30. A non-positive
        // value keeps the original amount.
        if (wardenAtk <= 0) return amount;
        return (float)(wardenAtk * (1.0/3.0));
    }
}
