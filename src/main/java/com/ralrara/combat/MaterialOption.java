/*
 * Maps equipment to combat and health numbers using either the prefix of each item's registry id
 * path or its attribute modifier component. Per-stack values are summed per entity over the worn
 * slots, plus the stack from method_56676 when the entity is a class_1498 or class_1493.
 * CombatFormula uses the armor and weapon multipliers and the armor value. PetAttributes turns the
 * armor value, health percent and attack bonus into attribute modifiers.
 */
package com.ralrara.combat;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1493;
import net.minecraft.class_1498;
import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1835;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_9362;

public final class MaterialOption {

    /**
     * Attack points granted per armor point by getAttackBonus.
     */
    private static final float ATTACK_PER_ARMOR = 0.2f;

    private MaterialOption() {}

    /**
     * Subtracts the summed per-piece reductions from 1, with a floor of 0. Full netherite is 4 ×
     * 0.1 = 0.4, giving 0.6. A class_1493 wearing wolf_armor adds 0.5 more, so with enough other
     * pieces the result reaches 0 and CombatFormula's minimum floor takes over.
     */
    public static float getArmorMultiplier(class_1309 entity) {
        float reduction = 0f;
        
        reduction += getPieceReduction(entity.method_6118(class_1304.field_6169));
        reduction += getPieceReduction(entity.method_6118(class_1304.field_6174));
        reduction += getPieceReduction(entity.method_6118(class_1304.field_6172));
        reduction += getPieceReduction(entity.method_6118(class_1304.field_6166));
        
        if (entity instanceof class_1498 horse) {
            reduction += getPieceReduction(horse.method_56676());
        }
        
        if (entity instanceof class_1493 wolf) {
            reduction += getPieceReduction(wolf.method_56676());
        }
        
        return Math.max(0f, 1.0f - reduction);
    }
    
    private static float getPieceReduction(class_1799 stack) {
        return getArmorReduction(stack);
    }

    /**
     * The first matching prefix wins. The check applies to any item id, so non-weapon items such
     * as iron_pickaxe also get the bump. An empty stack or an unlisted id gives 1.
     */
    public static float getWeaponMultiplier(class_1799 stack) {
        if (stack.method_7960()) return 1.0f;
        
        String id = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        
        if (id.startsWith("wooden_")) return 1.1f;
        if (id.startsWith("stone_")) return 1.2f;
        if (id.startsWith("golden_")) return 1.3f;
        if (id.startsWith("iron_")) return 1.4f;
        if (id.startsWith("diamond_")) return 1.5f;
        if (id.startsWith("trident")) return 1.5f;
        if (id.startsWith("mace")) return 1.5f;
        if (id.startsWith("netherite_")) return 1.6f;
        
        return 1.0f;
    }

    /**
     * Per-piece reduction by id prefix, summed by getArmorMultiplier. Any id starting with wolf_
     * gives 0.5, five times the 0.1 of netherite.
     */
    public static float getArmorReduction(class_1799 stack) {
        if (stack.method_7960()) return 0f;
        
        String id = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        
        if (id.startsWith("leather_")) return 0.02f;
        if (id.startsWith("chainmail_")) return 0.04f;
        if (id.startsWith("golden_")) return 0.04f;
        if (id.startsWith("iron_")) return 0.06f;
        if (id.startsWith("diamond_")) return 0.08f;
        if (id.startsWith("netherite_")) return 0.1f;
        if (id.startsWith("wolf_")) return 0.5f;
        
        return 0f;
    }
    
    /**
     * A pure type check: true when the item is an instance of any of the four listed classes.
     */
    public static boolean isWeapon(class_1799 stack) {
        class_1792 item = stack.method_7909();
        return item instanceof class_1829
            || item instanceof class_1743
            || item instanceof class_1835
            || item instanceof class_9362;
    }
    
    public static boolean isArmor(class_1799 stack) {
        class_1792 item = stack.method_7909();
        return item instanceof class_1738;
    }

    /**
     * The exact horse and wolf armor ids are tested before the prefixes because
     * leather_horse_armor, iron_horse_armor and golden_horse_armor also start with a listed
     * prefix. Without this order they would take the smaller value: leather_ would give 2 instead
     * of 10. Values are percentage points.
     */
    public static float getHealthPercent(class_1799 stack) {
        if (stack.method_7960()) return 0f;

        String id = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();

        if (id.equals("leather_horse_armor")) return 10f;
        if (id.equals("iron_horse_armor")) return 20f;
        if (id.equals("golden_horse_armor")) return 30f;
        if (id.equals("diamond_horse_armor")) return 40f;
        if (id.equals("wolf_armor")) return 100f;

        if (id.startsWith("leather_")) return 2f;
        if (id.startsWith("chainmail_")) return 4f;
        if (id.startsWith("golden_")) return 4f;
        if (id.startsWith("iron_")) return 6f;
        if (id.startsWith("diamond_")) return 8f;
        if (id.startsWith("netherite_")) return 10f;

        return 0f;
    }

    /**
     * Returns a multiplier that is never below 1, because every per-stack value is at least 0.
     * Full diamond across four worn stacks gives 32 points, so 1.32; a horse with
     * diamond_horse_armor adds 40 more.
     */
    public static float getHealthPercent(class_1309 entity) {
        float percent = 0f;
        for (class_1799 stack : entity.method_5661()) {
            percent += getHealthPercent(stack);
        }
        
        if (entity instanceof class_1498 horse) {
            percent += getHealthPercent(horse.method_56676());
        }
        
        if (entity instanceof class_1493 wolf) {
            percent += getHealthPercent(wolf.method_56676());
        }
        
        return 1.0f + (percent / 100.0f);
    }

    /**
     * Uses the same exact-before-prefix order as getHealthPercent, for the same reason. The values
     * are flat regen amounts, not percentages.
     */
    public static float getHealthRegen(class_1799 stack) {
        if (stack.method_7960()) return 0f;
        
        String id = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        
        if (id.equals("leather_horse_armor")) return 1f;
        if (id.equals("iron_horse_armor")) return 2f;
        if (id.equals("golden_horse_armor")) return 3f;
        if (id.equals("diamond_horse_armor")) return 4f;
        if (id.equals("wolf_armor")) return 5f;
        
        if (id.startsWith("leather_")) return 0.1f;
        if (id.startsWith("chainmail_")) return 0.2f;
        if (id.startsWith("golden_")) return 0.2f;
        if (id.startsWith("iron_")) return 0.3f;
        if (id.startsWith("diamond_")) return 0.4f;
        if (id.startsWith("netherite_")) return 0.5f;
        
        return 0f;
    }

    /**
     * Unlike getHealthPercent this returns the raw sum, so an entity with nothing equipped gets 0.
     */
    public static float getHealthRegen(class_1309 entity) {
        float regen = 0f;
        for (class_1799 stack : entity.method_5661()) {
            regen += getHealthRegen(stack);
        }
        
        if (entity instanceof class_1498 horse) {
            regen += getHealthRegen(horse.method_56676());
        }
        
        if (entity instanceof class_1493 wolf) {
            regen += getHealthRegen(wolf.method_56676());
        }
        
        return regen;
    }

    /**
     * CombatFormula uses this as the armor of a class_1493, and PetAttributes adds it to maximum
     * health.
     */
    public static float getArmorValue(class_1309 entity) {
        float armor = 0f;
        armor += getEquipmentArmor(entity.method_6118(class_1304.field_6169));
        armor += getEquipmentArmor(entity.method_6118(class_1304.field_6174));
        armor += getEquipmentArmor(entity.method_6118(class_1304.field_6172));
        armor += getEquipmentArmor(entity.method_6118(class_1304.field_6166));
        
        if (entity instanceof class_1498 horse) {
            armor += getEquipmentArmor(horse.method_56676());
        }
        
        if (entity instanceof class_1493 wolf) {
            armor += getEquipmentArmor(wolf.method_56676());
        }
        
        return armor;
    }

    /**
     * Example: 20 armor points × 0.2 gives 4 attack.
     */
    public static float getAttackBonus(class_1309 entity) {
        return getArmorValue(entity) * ATTACK_PER_ARMOR;
    }

    /**
     * Starts from method_7687 for class_1738 items. If the stack carries the field_49636
     * component, the first field_23724 entry with operation field_6328 replaces that value, rather
     * than adding to it, and ends the search. Entries with other operations are skipped, and a
     * stack without the component keeps the item value.
     */
    public static float getEquipmentArmor(class_1799 stack) {
        if (stack.method_7960()) return 0f;

        float armor = 0f;
        if (stack.method_7909() instanceof class_1738 armorItem) {
            armor = armorItem.method_7687();
        }

        class_9285 component = stack.method_57824(class_9334.field_49636);
        if (component == null) return armor;

        for (class_9285.class_9287 entry : component.comp_2393()) {
            if (!entry.comp_2395().method_55838(class_5134.field_23724)) {
                continue;
            }

            class_1322 modifier = entry.comp_2396();
            if (modifier.comp_2450() == class_1322.class_1323.field_6328) {
                armor = (float) modifier.comp_2449();
                break;
            }
        }

        return armor;
    }

    /**
     * Reads only the field_49636 component: the first field_23716 entry with operation field_6328
     * gives the result, and otherwise the result is 0. Unlike getEquipmentArmor, there is no
     * item-level fallback.
     */
    public static float getEquipmentHealth(class_1799 stack) {
        if (stack.method_7960()) return 0f;

        class_9285 component = stack.method_57824(class_9334.field_49636);
        if (component == null) return 0f;

        for (class_9285.class_9287 entry : component.comp_2393()) {
            if (!entry.comp_2395().method_55838(class_5134.field_23716)) {
                continue;
            }

            class_1322 modifier = entry.comp_2396();
            if (modifier.comp_2450() == class_1322.class_1323.field_6328) {
                return (float) modifier.comp_2449();
            }
        }

        return 0f;
    }

    /**
     * Sums getEquipmentHealth over the same slots and extra stacks as getArmorValue.
     */
    public static float getEquipmentHealth(class_1309 entity) {
        float hp = 0f;
        hp += getEquipmentHealth(entity.method_6118(class_1304.field_6169));
        hp += getEquipmentHealth(entity.method_6118(class_1304.field_6174));
        hp += getEquipmentHealth(entity.method_6118(class_1304.field_6172));
        hp += getEquipmentHealth(entity.method_6118(class_1304.field_6166));

        if (entity instanceof class_1498 horse) {
            hp += getEquipmentHealth(horse.method_56676());
        }

        if (entity instanceof class_1493 wolf) {
            hp += getEquipmentHealth(wolf.method_56676());
        }

        return hp;
    }
}
