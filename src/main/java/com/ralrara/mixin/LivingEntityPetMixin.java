/*
 * Adds two tick hooks to class_1309, both server-side only. At HEAD, tamed class_1321 entities
 * whose MobWorldLevelData is frozen have their field_23716 and field_23721 bases set to the stored
 * final values, with clamps widened first. At TAIL, class_1493 and class_1498 entities do work
 * every 20th call. They re-run PetAttributes.apply when the armor stack differs from the last one
 * seen, then heal by a percentage of method_6063. The three fields hold that per-entity state
 * between calls.
 */
package com.ralrara.mixin;

import com.ralrara.combat.MaterialOption;
import com.ralrara.combat.PetAttributes;
import com.ralrara.world.MobWorldLevelData;
import com.ralrara.world.WorldLevelAttachments;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1321;
import net.minecraft.class_1324;
import net.minecraft.class_1329;
import net.minecraft.class_1493;
import net.minecraft.class_1498;
import net.minecraft.class_1799;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityPetMixin {

    /**
     * Counts TAIL calls and is reset to 0 after each 20th.
     */
    @Unique private int navneit$timer;
    @Unique private boolean navneit$initialized = false;
    @Unique private class_1799 navneit$lastArmorStack = class_1799.field_8037;

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void navneit$keepPetAttributeEndless(CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;

        if (!(entity instanceof class_1321 tameable)) return;
        if (entity.method_37908().method_8608()) return;
        if (!tameable.method_6181()) return;

        // KHÔNG scale nếu world level chưa freeze
        MobWorldLevelData data = entity.getAttachedOrCreate(WorldLevelAttachments.MOB_WORLD_LEVEL);
        if (!data.isFrozen()) return;

        double petHealth = data.getFinalHealth();
        double petAttack = data.getFinalAttack();

        if (petHealth > 0) {
            class_1324 healthAttr = entity.method_5996(class_5134.field_23716);
            // The base is only written when it differs from the target, and the clamp is widened
            // before the write.
            if (healthAttr != null && healthAttr.method_6201() != petHealth) {
                navneit$makeEndless(healthAttr);
                healthAttr.method_6192(petHealth);
            }
        }

        if (petAttack > 0) {
            class_1324 attackAttr = entity.method_5996(class_5134.field_23721);
            if (attackAttr != null && attackAttr.method_6201() != petAttack) {
                navneit$makeEndless(attackAttr);
                attackAttr.method_6192(petAttack);
            }
        }
    }

    @Unique
    private static void navneit$makeEndless(class_1324 instance) {
        // Only class_1329 attributes are widened, to plus and minus Double.MAX_VALUE, on the
        // object reached through method_6198().comp_349(). Anything else sharing that object sees
        // the change too.
        class_1320 attribute = instance.method_6198().comp_349();
        if (attribute instanceof class_1329 clamped) {
            AccessorClampedEntityAttribute accessor = (AccessorClampedEntityAttribute) clamped;
            accessor.navneit$setMinValue(-Double.MAX_VALUE);
            accessor.navneit$setMaxValue(Double.MAX_VALUE);
        }
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void navneit$tickPetRegen(CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        if (entity.method_37908().method_8608()) return;
        if (!(entity instanceof class_1493) &&
                !(entity instanceof class_1498)) return;

        if (++navneit$timer < 20) return;
        navneit$timer = 0;

        class_1799 currentArmor = entity.method_6118(class_1304.field_48824);
        // Falls back to field_6174 when field_48824 is empty.
        if (currentArmor.method_7960()) {
            currentArmor = entity.method_6118(class_1304.field_6174);
        }

        // The first pass always applies, because initialized starts false.
        if (!navneit$initialized || !class_1799.method_7973(currentArmor, navneit$lastArmorStack)) {
            navneit$initialized = true;
            navneit$lastArmorStack = currentArmor.method_7972();
            PetAttributes.apply(entity);
        }

        float regen = MaterialOption.getHealthRegen(entity);
        if (regen > 0 && entity.method_6032() < entity.method_6063()) {
            // The heal is method_6063 * regen / 100, so 40 with regen 5 gives 2 every 20 calls.
            float heal = entity.method_6063() * regen / 100.0F;
            entity.method_6025(heal);
        }
    }
}
