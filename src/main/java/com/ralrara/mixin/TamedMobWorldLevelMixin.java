/*
 * When a tameable entity becomes tamed with attribute updates, its recorded wild health and attack
 * are multiplied by five and written to its attributes, its data and its name. The TAIL handler on
 * method_6173 reads and writes the MobWorldLevelData attachment, where the tameProcessed flag
 * makes the multiplier apply once. The spawn-time mob scaling leaves that flag false for this
 * step.
 */
package com.ralrara.mixin;

import com.ralrara.world.MobWorldLevelData;
import com.ralrara.world.WorldLevelAttachments;

import java.util.Optional;

import net.minecraft.class_1320;
import net.minecraft.class_1321;
import net.minecraft.class_1324;
import net.minecraft.class_1329;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * TameableEntity(길들이기 가능한 모브) 길들일 때 스탯 x5 적용
 * 길들이는 즉시 HP/공격력을 x5로 설정
 */
@Mixin(class_1321.class)
public abstract class TamedMobWorldLevelMixin {

    @Unique private boolean navneit$wasTamed;

    @Shadow
    public abstract boolean method_6181();

    @Inject(method = "method_6173(ZZ)V", at = @At("HEAD"))
    private void navneit$captureTamedState(boolean tamed, boolean updateAttributes, CallbackInfo ci) {
        this.navneit$wasTamed = this.method_6181();
    }

    @Inject(method = "method_6173(ZZ)V", at = @At("TAIL"))
    private void navneit$applyPetMultiplier(boolean tamed, boolean updateAttributes, CallbackInfo ci) {
        class_1321 entity = (class_1321) (Object) this;
        if (entity.method_37908().method_8608()) return;

        // Untaming, or a call with updateAttributes false, leaves the stats alone.
        if (!tamed) return;
        if (!updateAttributes) return;

        MobWorldLevelData data = entity.getAttachedOrCreate(WorldLevelAttachments.MOB_WORLD_LEVEL);
        // A second taming call, for example after the flag was set, does not multiply again.
        if (data.isTameProcessed()) return;

        // Data that has an owner UUID and a final health but no wild health is marked processed
        // without the multiplier, so those stored stats are not scaled.
        if (data.getOwnerUuid().isPresent() && data.getWildHealth() <= 0 && data.getFinalHealth() > 0) {
            data.setTameProcessed(true);
            entity.setAttached(WorldLevelAttachments.MOB_WORLD_LEVEL, data);
            System.out.println("[PET] Migrated old pet; skip x5. UUID=" + entity.method_5667());
            return;
        }

        class_1324 health = entity.method_5996(class_5134.field_23716);
        class_1324 attack = entity.method_5996(class_5134.field_23721);
        // Without a health attribute the method returns before tameProcessed is set, so a later
        // call can try again.
        if (health == null) return;

        double wildHealth = data.getWildHealth();
        double wildAttack = data.getWildAttack();

        // Wild values of zero or less are read from the current base values and saved, so the
        // multiplier has a starting point.
        if (wildHealth <= 0) {
            wildHealth = health.method_6201();
            data.setWildHealth(wildHealth);
        }
        if (attack != null && wildAttack <= 0) {
            wildAttack = attack.method_6201();
            data.setWildAttack(wildAttack);
        }

        // For example, wild health 20 and wild attack 4 give 100 and 20.
        double petHealth = wildHealth * 5.0;
        double petAttack = wildAttack * 5.0;

        // The attribute limits are widened first, so the multiplied value is not clamped.
        prepareAttributeRange(health, petHealth);
        health.method_6192(petHealth);
        entity.method_6033((float) petHealth);

        if (attack != null) {
            prepareAttributeRange(attack, petAttack);
            attack.method_6192(petAttack);
        }

        data.setFinalHealth(petHealth);
        data.setFinalAttack(petAttack);
        data.setTameProcessed(true);
        data.setFrozen(true);

        // The owner UUID is recorded only when method_35057 returns a server player.
        if (entity.method_35057() instanceof class_3222 player) {
            data.setOwnerUuid(Optional.of(player.method_5667()));
        }
        entity.setAttached(WorldLevelAttachments.MOB_WORLD_LEVEL, data);

        String name = entity.method_5864().method_5897().getString();
        // The name shows the stored mob level, not a recomputed day count.
        entity.method_5665(class_2561.method_43470("§cLv." + data.getMobLevel() + " §bPET §f" + name));
        
        entity.method_5880(true);

        System.out.println("[PET] TAME x5 UUID=" + entity.method_5667()
                + " wildHealth=" + wildHealth
                + " finalHealth=" + petHealth
                + " wildAttack=" + wildAttack
                + " finalAttack=" + petAttack);
    }

    private static void prepareAttributeRange(class_1324 instance, double value) {
        class_1320 attribute = instance.method_6198().comp_349();
        if (attribute instanceof class_1329 clamped) {
            AccessorClampedEntityAttribute accessor = (AccessorClampedEntityAttribute) clamped;
            accessor.navneit$setMinValue(-Double.MAX_VALUE);
            accessor.navneit$setMaxValue(Double.MAX_VALUE);
        }
    }
}
