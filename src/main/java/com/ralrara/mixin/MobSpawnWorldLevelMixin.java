/*
 * Rescales a mob's health and attack once, right after method_5943 returns on the server side. The
 * nearest player within PLAYER_RANGE supplies a difficulty from their attachment, and the world
 * time gives a day count. WorldLevelMath turns these and the mob's base stats into scaled stats,
 * and below difficulty 4 that player's own stats times a multiplier cap them. The results go into
 * the mob's MobWorldLevelData, its attributes and its name; with no such player, the unscaled
 * stats are recorded instead. Both paths set the frozen flag, which makes any later call return
 * early.
 */
package com.ralrara.mixin;

import com.ralrara.world.MobWorldLevelData;
import com.ralrara.world.PlayerWorldLevelData;
import com.ralrara.world.WorldLevelAttachments;
import com.ralrara.world.WorldLevelMath;

import net.minecraft.class_1266;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_1329;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public class MobSpawnWorldLevelMixin {

    /**
     * Search radius, in blocks, around the mob's position for the player whose data drives the
     * scaling.
     */
    private static final double PLAYER_RANGE = 64.0;

    @Inject(method = "method_5943", at = @At("RETURN"))
    private void navneit$initialize(class_5425 world,
                                    class_1266 localDifficulty,
                                    class_3730 spawnReason,
                                    class_1315 entityData,
                                    CallbackInfoReturnable<class_1315> cir) {
        class_1308 mob = (class_1308) (Object) this;
        if (world.method_8608()) return;

        MobWorldLevelData data = mob.getAttachedOrCreate(WorldLevelAttachments.MOB_WORLD_LEVEL);
        // Once the data is frozen the stats are never recomputed, so a mob that passes through
        // this method again keeps its first result.
        if (data.isFrozen()) return;

        class_1657 nearest = world.method_18459(mob.method_23317(), mob.method_23318(), mob.method_23321(), PLAYER_RANGE, false);
        if (nearest instanceof class_3222 player) {
            PlayerWorldLevelData playerData = player.getAttachedOrCreate(WorldLevelAttachments.PLAYER_WORLD_LEVEL);
            int worldDifficulty = playerData.getDifficulty();
            // Day count from the world's time value: 36000 gives 1.5 days, which floors to Lv.1.
            double days = player.method_37908().method_8532() / 24000.0;

            class_1324 health = mob.method_5996(class_5134.field_23716);
            class_1324 attack = mob.method_5996(class_5134.field_23721);

            double playerHp = player.method_6063();
            class_1324 playerAtkAttr = player.method_5996(class_5134.field_23721);
            double playerAtk = playerAtkAttr != null ? playerAtkAttr.method_6194() : 1.0;

            double baseHealth = health != null ? health.method_6201() : mob.method_6063();
            double baseAttack = attack != null ? attack.method_6201() : 0.0;

            double rawHealth = WorldLevelMath.calculateFinalStat(baseHealth, days, worldDifficulty);
            // A mob whose base attack is zero or less keeps an attack of 0.0 instead of being
            // scaled.
            double rawAttack = baseAttack > 0 ? WorldLevelMath.calculateFinalStat(baseAttack, days, worldDifficulty) : 0.0;

            double finalHealth = rawHealth;
            double finalAttack = rawAttack;

            // Below difficulty 4 the raw value is held between the mob's base and the player's
            // stat times the multiplier. For example, with player max health 20, a multiplier of
            // 1.5 and base 40, a raw 90 is cut to 30 and then raised back to 40. At difficulty 4
            // and above the raw values stand.
            if (worldDifficulty < 4) {
                double multiplier = WorldLevelMath.getPlayerStatMultiplier(worldDifficulty);
                double healthCap = playerHp * multiplier;
                finalHealth = Math.min(rawHealth, healthCap);
                finalHealth = Math.max(baseHealth, finalHealth);

                if (baseAttack > 0) {
                    double attackCap = playerAtk * multiplier;
                    finalAttack = Math.min(rawAttack, attackCap);
                    finalAttack = Math.max(baseAttack, finalAttack);
                }
            }

            // Wild and final values start equal; the tame handler later multiplies the wild
            // values, and tameProcessed false leaves that step open.
            data.setWildHealth(finalHealth);
            data.setWildAttack(finalAttack);
            data.setFinalHealth(finalHealth);
            data.setFinalAttack(finalAttack);
            data.setMobLevel((int) Math.floor(days));
            data.setDifficulty(worldDifficulty);
            data.setTameProcessed(false);
            data.setFrozen(true);

            // A missing attribute instance skips only that attribute write; the data still holds
            // the computed value.
            applyHealth(mob, health, finalHealth);
            applyAttack(attack, finalAttack);
            mob.setAttached(WorldLevelAttachments.MOB_WORLD_LEVEL, data);

            String name = mob.method_5864().method_5897().getString();
            // The name gets a prefix of § formatting codes and the level from the floored day
            // count, followed by the type's display name.
            mob.method_5665(class_2561.method_43470("§cLv." + (int) Math.floor(days) + " §f" + name));
            mob.method_5880(false);
            return;
        }

        freezeVanillaStats(mob, data);
    }

    /**
     * Records the mob's unscaled stats with the same fallbacks as the scaling path and freezes
     * them, so a player who arrives later does not trigger scaling. Level and difficulty stay as
     * the data already had them.
     */
    private static void freezeVanillaStats(class_1308 mob, MobWorldLevelData data) {
        class_1324 health = mob.method_5996(class_5134.field_23716);
        class_1324 attack = mob.method_5996(class_5134.field_23721);

        double valueHealth = health != null ? health.method_6201() : mob.method_6063();
        double valueAttack = attack != null ? attack.method_6201() : 0.0;

        data.setWildHealth(valueHealth);
        data.setWildAttack(valueAttack);
        data.setFinalHealth(valueHealth);
        data.setFinalAttack(valueAttack);
        data.setTameProcessed(false);
        data.setFrozen(true);
        mob.setAttached(WorldLevelAttachments.MOB_WORLD_LEVEL, data);
    }

    /**
     * Sets the base value and passes the same number to method_6033, so the current health matches
     * the new value at spawn.
     */
    private static void applyHealth(class_1308 mob, class_1324 instance, double value) {
        if (instance == null) return;
        prepareAttributeRange(instance);
        instance.method_6192(value);
        mob.method_6033((float) value);
    }

    private static void applyAttack(class_1324 instance, double value) {
        if (instance == null) return;
        prepareAttributeRange(instance);
        instance.method_6192(value);
    }

    /**
     * Widens the min and max of the attribute object behind this instance to ±Double.MAX_VALUE
     * through the accessor, so scaled values are not clamped. The change is made on that attribute
     * object, not on this one instance.
     */
    private static void prepareAttributeRange(class_1324 instance) {
        class_1320 attribute = instance.method_6198().comp_349();
        if (attribute instanceof class_1329 clamped) {
            AccessorClampedEntityAttribute accessor = (AccessorClampedEntityAttribute) clamped;
            accessor.navneit$setMinValue(-Double.MAX_VALUE);
            accessor.navneit$setMaxValue(Double.MAX_VALUE);
        }
    }
}
