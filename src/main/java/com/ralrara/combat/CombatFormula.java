/*
 * Turns raw damage numbers into adjusted ones in two independent chains of multipliers taken from
 * MaterialOption and EnchantmentFormula. calculateDefense reduces an incoming hit by the
 * defender's armor and worn protection enchantments, then floors it at a configured minimum.
 * calculateAttack scales an outgoing hit by the weapon's material and its damage enchantments. The
 * enchantment factors read NavNeitSkillConfig.INSTANCE on every call.
 */
package com.ralrara.combat;

import com.ralrara.config.NavNeitSkillConfig;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_8103;
import net.minecraft.class_9362;

public final class CombatFormula {

    private CombatFormula() {}

    public static float calculateDefense(class_1309 defender, class_1309 attacker, class_1799 weapon, class_1282 source, float damage) {
        NavNeitSkillConfig cfg = NavNeitSkillConfig.INSTANCE;

        float armor;
        // Defenders matched as class_1493 take their armor from MaterialOption.getArmorValue,
        // which also counts the stack from method_56676; every other defender uses method_6096.
        if (defender instanceof class_1493 wolf) {
            armor = MaterialOption.getArmorValue(wolf);
        } else {
            armor = defender.method_6096();
        }
        // Armor scales by damage/(damage+armor), so big hits lose proportionally less. 10 damage
        // against 10 armor gives 5, and 30 against 10 gives 22.5. A 0 hit on 0 armor stays 0.
        if (damage + armor > 0) damage *= (damage / (damage + armor));

        damage *= MaterialOption.getArmorMultiplier(defender);
        damage *= EnchantmentFormula.getProtectionMultiplier(defender);

        // Each tag test is separate, so a source carrying several of these tags is cut by every
        // matching factor in turn.
        if (source.method_48789(class_8103.field_42246)) {
            damage *= EnchantmentFormula.getFireProtectionMultiplier(defender);
        }
        if (source.method_48789(class_8103.field_42249)) {
            damage *= EnchantmentFormula.getBlastProtectionMultiplier(defender);
        }
        if (source.method_48789(class_8103.field_42247)) {
            damage *= EnchantmentFormula.getProjectileProtectionMultiplier(defender);
        }
        if (source.method_48789(class_8103.field_42250)) {
            damage *= EnchantmentFormula.getFeatherFallingMultiplier(defender);
        }
        // The floor runs after every multiplier, so even a 0 hit or a zero armor multiplier ends
        // at minimumDamageAfterArmor.
        damage = Math.max((float) cfg.minimumDamageAfterArmor, damage);

        return damage;
    }

    public static float calculateAttack(class_1657 player, class_1309 target, class_1799 weapon, float damage) {
        damage *= MaterialOption.getWeaponMultiplier(weapon);

        damage *= EnchantmentFormula.getPowerMultiplier(weapon);
        damage *= EnchantmentFormula.getSmiteMultiplier(weapon, target);
        damage *= EnchantmentFormula.getBaneMultiplier(weapon, target);
        // Density applies only to class_9362 items. The other factors always run and return 1 when
        // the level is 0 or the target does not qualify.
        if (weapon.method_7909() instanceof class_9362) {
            damage *= EnchantmentFormula.getDensityMultiplier(weapon);
        }

        damage *= EnchantmentFormula.getSharpnessMultiplier(weapon);
        damage *= EnchantmentFormula.getImpalingMultiplier(weapon);

        return damage;
    }
}
