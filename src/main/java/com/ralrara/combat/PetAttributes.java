/*
 * Rebuilds two attribute bonuses on an entity from its equipment: maximum health from
 * MaterialOption's armor value and health percent, and attack from its attack bonus. Each bonus is
 * a modifier with a fixed id that apply removes and then re-adds. Calling apply again after
 * equipment changes therefore replaces the old bonuses rather than stacking them.
 */
package com.ralrara.combat;

import com.ralrara.mixin.AccessorClampedEntityAttribute;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1329;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

public final class PetAttributes {

    private static final class_2960 ATTACK_MODIFIER = class_2960.method_60655("ralrara", "pet_attack");
    private static final class_2960 HP_MODIFIER = class_2960.method_60655("ralrara", "pet_hp");

    private PetAttributes() {}

    public static void apply(class_1309 entity) {
        class_1324 hp = entity.method_5996(class_5134.field_23716);
        if (hp == null) return;

        // The ratio is taken before any modifier changes, so the entity keeps the same fraction of
        // its health; a max of 0 counts as full.
        float oldMaxHp = entity.method_6063();
        float currentHp = entity.method_6032();
        float healthRatio = oldMaxHp > 0 ? currentHp / oldMaxHp : 1.0f;

        prepareAttributeRange(hp);
        hp.method_6200(HP_MODIFIER);
        double baseHp = hp.method_6201();

        float equipmentHp = MaterialOption.getArmorValue(entity);
        float percentRaw = MaterialOption.getHealthPercent(entity);
        double percentMultiplier = percentRaw > 0f ? percentRaw : 1.0;

        // Armor points are added to base health before the percent multiplier: base 20, armor 20
        // and multiplier 1.32 give 52.8, a bonus of 32.8. A bonus of 0 or less leaves no modifier
        // in place.
        double finalHp = (baseHp + equipmentHp) * percentMultiplier;
        double bonus = finalHp - baseHp;
        
        if (bonus > 0.0) {
            hp.method_26837(new class_1322(HP_MODIFIER, bonus, class_1322.class_1323.field_6328));
        }

        float newMaxHp = entity.method_6063();
        // Math.min caps the restored health at the new max: a ratio of 0.5 with a max of 52.8
        // gives 26.4.
        entity.method_6033(Math.min(newMaxHp, newMaxHp * healthRatio));

        class_1324 attack = entity.method_5996(class_5134.field_23721);
        if (attack != null) {
            prepareAttributeRange(attack);
            attack.method_6200(ATTACK_MODIFIER);

            float attackBonus = MaterialOption.getAttackBonus(entity);
            if (attackBonus > 0f) {
                attack.method_26837(new class_1322(ATTACK_MODIFIER, attackBonus, class_1322.class_1323.field_6328));
            }
        }
    }

    /**
     * Overwrites the min and max of the class_1329 attribute object itself through the mixin
     * accessor, not just this instance, so clamping no longer limits large bonuses.
     */
    private static void prepareAttributeRange(class_1324 instance) {
        if (instance == null) return;

        class_1320 attribute = instance.method_6198().comp_349();
        if (attribute instanceof class_1329 clamped) {
            AccessorClampedEntityAttribute accessor = (AccessorClampedEntityAttribute) clamped;
            accessor.navneit$setMinValue(-Float.MAX_VALUE);
            accessor.navneit$setMaxValue(Float.MAX_VALUE);
        }
    }
}
