/*
 * Turns a player's SkillData into attribute modifiers: health, armor, attack damage, movement
 * speed and luck each get one modifier under a fixed id. apply computes each value and hands it to
 * applyOne, which replaces any earlier modifier with that id, so calling apply again refreshes the
 * values instead of stacking them.
 */
package com.ralrara.skill;

import com.ralrara.combat.MaterialOption;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

public class SkillAttributes {

    private static final class_2960 HP_MODIFIER_ID    = class_2960.method_60655("navneit-stat", "skill_hp");
    private static final class_2960 DEF_MODIFIER_ID   = class_2960.method_60655("navneit-stat", "skill_def");
    private static final class_2960 ATK_MODIFIER_ID   = class_2960.method_60655("navneit-stat", "skill_atk");

    private static final class_2960 SPEED_MODIFIER_ID = class_2960.method_60655("navneit-stat", "skill_agi");
    private static final class_2960 LUCK_MODIFIER_ID  = class_2960.method_60655("navneit-stat", "skill_lck");

    public static final double HP_PER_POINT    = 1.0;   // +1 max health per HP
    public static final double DEF_PER_POINT   = 0.1;   // +1 Vanilla Armor per 10 DEF
    public static final double ATK_PER_POINT   = 0.1;   // +1 Vanilla Damage per 10 ATK
    public static final double SPEED_PER_POINT = 0.001; // +0.01 movement speed per 10 AGI
    public static final double LUCK_PER_POINT  = 0.05;  // Basic Vanilla luck boost

    /**
     * The health value adds the equipment armor value to the HP points before scaling by the
     * health percent, so 20 HP with 10 armor and a percent of 1.5 gives (20 + 10) * 1.5 = 45.
     */
    public static void apply(class_3222 player, SkillData data) {

        float equipmentArmor = MaterialOption.getArmorValue(player);
        double hp = (data.hp * HP_PER_POINT + equipmentArmor) * MaterialOption.getHealthPercent(player);

        applyOne(player, class_5134.field_23716, HP_MODIFIER_ID, hp);
        applyOne(player, class_5134.field_23724, DEF_MODIFIER_ID, data.def * DEF_PER_POINT);
        applyOne(player, class_5134.field_23721, ATK_MODIFIER_ID, data.atk * ATK_PER_POINT);

        applyOne(player, class_5134.field_23719, SPEED_MODIFIER_ID, data.extra.agi * SPEED_PER_POINT);
        applyOne(player, class_5134.field_23726, LUCK_MODIFIER_ID,  data.extra.lck * LUCK_PER_POINT);
    }

    /**
     * Skips any attribute the player has no instance for, then removes the old modifier by id
     * before adding the new one.
     */
    private static void applyOne(class_3222 player,
                                 class_6880<class_1320> attribute,
                                 class_2960 modifierId,
                                 double value) {
        class_1324 instance = player.method_5996(attribute);
        if (instance == null) return;

        instance.method_6200(modifierId);

        // A zero value leaves the attribute with no modifier under this id, not a modifier of
        // zero.
        if (value != 0.0) {
            instance.method_26837(
                    new class_1322(
                            modifierId,
                            value,
                            class_1322.class_1323.field_6328
                    )
            );
        }
    }
}
