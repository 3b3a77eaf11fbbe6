package com.ralrara.mixin;

import com.ralrara.combat.CombatFormula;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * On the server this replaces the damage method for class_1493 entirely; only the client-side
 * early return lets the original run.
 */
@Mixin(class_1493.class)
public abstract class WolfDamageMixin {

    // We inject into the damage method of the wolf to preempt Vanilla damage and apply our custom formula
    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true)
    private void navneit$forceWolfDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1493 wolf = (class_1493)(Object)this;

        // Don't process on client side
        if (wolf.method_37908().method_8608()) return;

        // Ignore if wolf is already dead
        if (wolf.method_29504()) {
            // A dead wolf reports the hit as not taken, and its armor loses no durability.
            cir.setReturnValue(false);
            return;
        }

        // As in the vanilla damage method, an invulnerable wolf or one inside its hurt cooldown
        // does not take the hit.
        if (wolf.method_5679(source) || wolf.field_6008 > 10) {
            cir.setReturnValue(false);
            return;
        }

        // Find the attacker
        class_1309 attacker = null;
        // Stays this default stack, with attacker null, when the source's entity is not a
        // class_1309.
        class_1799 weapon = class_1799.field_8037;
        if (source.method_5529() instanceof class_1309) {
            attacker = (class_1309) source.method_5529();
            weapon = attacker.method_6047();
        }

        // Consume body armor durability BEFORE evaluating
        class_1799 bodyArmor = wolf.method_6118(class_1304.field_48824);
        // Durability is spent on every accepted hit, even one the formula later reduces to zero.
        if (!bodyArmor.method_7960() && bodyArmor.method_7963()) {
            bodyArmor.method_7970(1, wolf, class_1304.field_48824);
        }

        // Calculate damage through the global Combat Formula engine
        float finalDamage = CombatFormula.calculateDefense(wolf, attacker, weapon, source, amount);
        
        if (finalDamage > 0) {
            // Apply damage by altering their HP directly
            float oldHealth = wolf.method_6032();
            // Clamped so health never goes below 0.
            wolf.method_6033(Math.max(oldHealth - finalDamage, 0));
            wolf.field_6008 = 20;
            // Broadcast damage to nearby clients
            wolf.method_37908().method_48760(wolf, source);
            
            // Checked after the health write, so a killing blow reaches method_6078 from this
            // path.
            if (wolf.method_29504()) {
                wolf.method_6078(source);
            }
            
            // Return true to indicate the damage was successfully carried out
            cir.setReturnValue(true);
        } else {
            // Damage was completely negated (e.g. 0 damage due to massive defense)
            cir.setReturnValue(false);
        }
    }
}
