/*
 * Converts enchantment levels on item stacks into combat factors, each scaled by a per-level value
 * from NavNeitSkillConfig.INSTANCE. Every lookup goes through getEnchantmentLevel, which finds an
 * enchantment by the path of its registry key. Defensive factors sum levels across worn slots and
 * return 1 minus a capped reduction, which CombatFormula multiplies into incoming damage.
 * Offensive factors return 1 plus level times the per-level value, with no cap. Breach instead
 * returns a flat integer armor amount.
 */
package com.ralrara.combat;

import com.ralrara.config.NavNeitSkillConfig;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1549;
import net.minecraft.class_1559;
import net.minecraft.class_1614;
import net.minecraft.class_1628;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_3483;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public final class EnchantmentFormula {

    private EnchantmentFormula() {}

    /**
     * The result is an integer: level 3 with breachArmorPerLevel 2 gives 6, and a stack without
     * breach gives 0.
     */
    public static int getBreachArmorReduction(class_1799 stack) {
        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
        int level = getEnchantmentLevel(stack, "breach");
        return level * cfg.breachArmorPerLevel;
    }

    /**
     * Sums protection levels over slots field_6169, field_6174, field_6172 and field_6166. With
     * protectionPerLevel 0.04, four pieces at level 4 give 16 levels, a reduction of 0.64 and a
     * multiplier of 0.36.
     */
    public static float getProtectionMultiplier(class_1309 entity) {
        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
        int totalLevel = 0;
        
        totalLevel += getProtectionLevel(entity.method_6118(class_1304.field_6169));
        totalLevel += getProtectionLevel(entity.method_6118(class_1304.field_6174));
        totalLevel += getProtectionLevel(entity.method_6118(class_1304.field_6172));
        totalLevel += getProtectionLevel(entity.method_6118(class_1304.field_6166));
        
        float reduction = totalLevel * (float) cfg.protectionPerLevel;
        
        // The 0.95 cap keeps at least 5% of the damage: at 0.08 per level the same 16 levels reach
        // 1.28, clamp to 0.95 and return 0.05. Only the upper end is clamped, so a negative
        // per-level value pushes the result above 1.
        if (reduction > 0.95f) reduction = 0.95f;
        
        return 1.0f - reduction;
    }

    /**
     * Same sum-and-cap scheme as getProtectionMultiplier with fireProtectionPerLevel;
     * CombatFormula calls it only for field_42246 sources.
     */
    public static float getFireProtectionMultiplier(class_1309 entity) {
        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
        int totalLevel = 0;
        
        totalLevel += getFireProtectionLevel(entity.method_6118(class_1304.field_6169));
        totalLevel += getFireProtectionLevel(entity.method_6118(class_1304.field_6174));
        totalLevel += getFireProtectionLevel(entity.method_6118(class_1304.field_6172));
        totalLevel += getFireProtectionLevel(entity.method_6118(class_1304.field_6166));
        
        float reduction = totalLevel * (float) cfg.fireProtectionPerLevel;
        
        if (reduction > 0.95f) reduction = 0.95f;
        
        return 1.0f - reduction;
    }

    /**
     * Same scheme with blastProtectionPerLevel, applied by CombatFormula only for field_42249
     * sources.
     */
    public static float getBlastProtectionMultiplier(class_1309 entity) {
        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
        int totalLevel = 0;
        
        totalLevel += getBlastProtectionLevel(entity.method_6118(class_1304.field_6169));
        totalLevel += getBlastProtectionLevel(entity.method_6118(class_1304.field_6174));
        totalLevel += getBlastProtectionLevel(entity.method_6118(class_1304.field_6172));
        totalLevel += getBlastProtectionLevel(entity.method_6118(class_1304.field_6166));
        
        float reduction = totalLevel * (float) cfg.blastProtectionPerLevel;
        
        if (reduction > 0.95f) reduction = 0.95f;
        
        return 1.0f - reduction;
    }

    /**
     * Same scheme with projectileProtectionPerLevel, applied only for field_42247 sources.
     */
    public static float getProjectileProtectionMultiplier(class_1309 entity) {
        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
        int totalLevel = 0;
        
        totalLevel += getProjectileProtectionLevel(entity.method_6118(class_1304.field_6169));
        totalLevel += getProjectileProtectionLevel(entity.method_6118(class_1304.field_6174));
        totalLevel += getProjectileProtectionLevel(entity.method_6118(class_1304.field_6172));
        totalLevel += getProjectileProtectionLevel(entity.method_6118(class_1304.field_6166));
        
        float reduction = totalLevel * (float) cfg.projectileProtectionPerLevel;
        
        if (reduction > 0.95f) reduction = 0.95f;
        
        return 1.0f - reduction;
    }

    /**
     * Reads only slot field_6166, so a single piece supplies the whole level; the 0.95 cap still
     * applies.
     */
    public static float getFeatherFallingMultiplier(class_1309 entity) {
        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
        int totalLevel = 0;
        
        totalLevel += getFeatherFallingLevel(entity.method_6118(class_1304.field_6166));
        
        float reduction = totalLevel * (float) cfg.featherFallingPerLevel;
        
        if (reduction > 0.95f) reduction = 0.95f;
        
        return 1.0f - reduction;
    }

    /**
     * Returns the level of the first enchantment whose registry key path equals enchantmentId. The
     * namespace is not compared, so an entry from any namespace with that path matches. Empty
     * stacks and stacks with no match give 0.
     */
    private static int getEnchantmentLevel(class_1799 stack, String enchantmentId) {
        if (stack.method_7960()) return 0;
        
        // method_57825 falls back to field_49385 when the stack lacks the field_49633 component,
        // so the loop always has something to iterate.
        class_9304 enchantments = stack.method_57825(class_9334.field_49633, class_9304.field_49385);
        
        for (class_6880<class_1887> entry : enchantments.method_57534()) {
            // Entries without a registry key have no id to compare, so they are skipped rather
            // than matched.
            if (entry.method_40230().isPresent()) {
                String id = entry.method_40230().get().method_29177().method_12832();
                if (id.equals(enchantmentId)) {
                    return enchantments.method_57536(entry);
                }
            }
        }
        return 0;
    }

    private static int getProtectionLevel(class_1799 stack) {
        return getEnchantmentLevel(stack, "protection");
    }

    private static int getFireProtectionLevel(class_1799 stack) {
        return getEnchantmentLevel(stack, "fire_protection");
    }

    private static int getBlastProtectionLevel(class_1799 stack) {
        return getEnchantmentLevel(stack, "blast_protection");
    }

    private static int getProjectileProtectionLevel(class_1799 stack) {
        return getEnchantmentLevel(stack, "projectile_protection");
    }

    private static int getFeatherFallingLevel(class_1799 stack) {
        return getEnchantmentLevel(stack, "feather_falling");
    }

    /**
     * Offensive factors are linear and uncapped: level 5 with sharpnessPerLevel 0.1 gives 1.5, and
     * level 0 gives exactly 1.
     */
    public static float getSharpnessMultiplier(class_1799 stack) {
        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
        int level = getEnchantmentLevel(stack, "sharpness");
        return (float) (1.0 + level * cfg.sharpnessPerLevel);
    }

    public static float getPowerMultiplier(class_1799 stack) {
        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
        int level = getEnchantmentLevel(stack, "power");
        return (float) (1.0 + level * cfg.powerPerLevel);
    }

    /**
     * The level lookup runs only when the target's type is in tag field_46232. A null target, or
     * one outside the tag, gives 1 whatever the enchantment.
     */
    public static float getSmiteMultiplier(class_1799 stack, class_1309 target) {
        if (target != null && target.method_5864().method_20210(class_3483.field_46232)) {
            NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
            int level = getEnchantmentLevel(stack, "smite");
            return (float) (1.0 + level * cfg.smitePerLevel);
        }
        return 1.0f;
    }

    /**
     * Only instances of class_1628, class_1549, class_1614 or class_1559 get the bonus. Anything
     * else, including null, gives 1.
     */
    public static float getBaneMultiplier(class_1799 stack, class_1309 target) {
        if (target != null && (target instanceof class_1628 || target instanceof class_1549 || target instanceof class_1614 || target instanceof class_1559)) {
            NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
            int level = getEnchantmentLevel(stack, "bane_of_arthropods");
            return (float) (1.0 + level * cfg.banePerLevel);
        }
        return 1.0f;
    }

    /**
     * CombatFormula calls this only for class_9362 items, using the same linear formula of 1 plus
     * level times densityPerLevel.
     */
    public static float getDensityMultiplier(class_1799 stack) {
        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
        int level = getEnchantmentLevel(stack, "density");
        return (float) (1.0 + level * cfg.densityPerLevel);
    }

    public static float getImpalingMultiplier(class_1799 stack) {
        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;
        int level = getEnchantmentLevel(stack, "impaling");
        return (float) (1.0 + level * cfg.impalingPerLevel);
    }
}
