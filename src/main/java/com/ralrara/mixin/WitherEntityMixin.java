/*
 * Applies the same day-and-difficulty scaling used for spawned mobs to this entity at the start of
 * method_5958 on the server, then multiplies health and attack by 1.5. The first call either
 * scales from the nearest player within 64 blocks or records the unscaled stats. Both paths set
 * the frozen flag, so any later call returns at the frozen check.
 */
package com.ralrara.mixin;

import com.ralrara.world.MobWorldLevelData;
import com.ralrara.world.PlayerWorldLevelData;
import com.ralrara.world.WorldLevelAttachments;
import com.ralrara.world.WorldLevelMath;

import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_1329;
import net.minecraft.class_1528;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1528.class)
public class WitherEntityMixin {

    @Inject(method = "method_5958", at = @At("HEAD"))
    private void navneit$applyWitherWorldLevel(CallbackInfo ci) {
        class_1528 wither = (class_1528) (Object) this;
        if (wither.method_37908().method_8608()) return;

        MobWorldLevelData data = wither.getAttachedOrCreate(WorldLevelAttachments.MOB_WORLD_LEVEL);
        if (data.isFrozen()) return;

        class_1657 nearest = wither.method_37908().method_18459(wither.method_23317(), wither.method_23318(), wither.method_23321(), 64.0, false);
        if (nearest instanceof class_3222 player) {
            PlayerWorldLevelData playerData = player.getAttachedOrCreate(WorldLevelAttachments.PLAYER_WORLD_LEVEL);
            int worldDifficulty = playerData.getDifficulty();
            double days = wither.method_37908().method_8532() / 24000.0;

            class_1324 health = wither.method_5996(class_5134.field_23716);
            class_1324 attack = wither.method_5996(class_5134.field_23721);

            double playerHp = player.method_6063();
            class_1324 playerAtkAttr = player.method_5996(class_5134.field_23721);
            double playerAtk = playerAtkAttr != null ? playerAtkAttr.method_6194() : 1.0;

            // Without an attribute instance, 300 health and 12 attack are used as the base values.
            double baseHealth = health != null ? health.method_6201() : 300.0;
            double baseAttack = attack != null ? attack.method_6201() : 12.0;

            double rawHealth = WorldLevelMath.calculateFinalStat(baseHealth, days, worldDifficulty);
            // Unlike the spawned-mob path, attack is scaled even when its base is zero.
            double rawAttack = WorldLevelMath.calculateFinalStat(baseAttack, days, worldDifficulty);

            double finalHealth = rawHealth;
            double finalAttack = rawAttack;

            // Below difficulty 4, each stat is held between its base and the player's stat times
            // the multiplier; at 4 and above the raw values stay.
            if (worldDifficulty < 4) {
                double multiplier = WorldLevelMath.getPlayerStatMultiplier(worldDifficulty);
                double healthCap = playerHp * multiplier;
                finalHealth = Math.min(rawHealth, healthCap);
                finalHealth = Math.max(baseHealth, finalHealth);

                double attackCap = playerAtk * multiplier;
                finalAttack = Math.min(rawAttack, attackCap);
                finalAttack = Math.max(baseAttack, finalAttack);
            }

            // The 1.5 factor is applied after the cap, so the result can exceed it: a stat held at
            // a base of 300 ends at 450.
            finalHealth *= 1.5;
            finalAttack *= 1.5;

            // Wild and final are both set to the boosted values; tameProcessed is not touched
            // here.
            data.setWildHealth(finalHealth);
            data.setWildAttack(finalAttack);
            data.setFinalHealth(finalHealth);
            data.setFinalAttack(finalAttack);
            data.setMobLevel((int) Math.floor(days));
            data.setDifficulty(worldDifficulty);
            data.setFrozen(true);

            // Attribute limits are widened before each write, and method_6033 receives the new
            // health value as well.
            if (health != null) {
                prepareAttributeRange(health);
                health.method_6192(finalHealth);
                wither.method_6033((float) finalHealth);
            }
            if (attack != null) {
                prepareAttributeRange(attack);
                attack.method_6192(finalAttack);
            }
            wither.setAttached(WorldLevelAttachments.MOB_WORLD_LEVEL, data);

            String name = wither.method_5864().method_5897().getString();
            wither.method_5665(class_2561.method_43470("§cLv." + (int) Math.floor(days) + " §f" + name));
            wither.method_5880(false);
            return;
        }

        freezeWitherStats(wither, data);
    }

    /**
     * Records base values with the same 300 and 12 fallbacks and freezes them, so a player who
     * arrives later does not rescale this entity. This path sets neither level nor difficulty.
     */
    private static void freezeWitherStats(class_1528 wither, MobWorldLevelData data) {
        class_1324 health = wither.method_5996(class_5134.field_23716);
        class_1324 attack = wither.method_5996(class_5134.field_23721);

        double valueHealth = health != null ? health.method_6201() : 300.0;
        double valueAttack = attack != null ? attack.method_6201() : 12.0;

        data.setWildHealth(valueHealth);
        data.setWildAttack(valueAttack);
        data.setFinalHealth(valueHealth);
        data.setFinalAttack(valueAttack);
        data.setFrozen(true);
        wither.setAttached(WorldLevelAttachments.MOB_WORLD_LEVEL, data);
    }

    /**
     * Widens the limits on the attribute object behind the instance to ±Double.MAX_VALUE via the
     * accessor, as the spawned-mob helper does.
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
