/*
 * At the head of class_634.method_11077, incoming class_2675 packets are dropped when
 * method_11545() is above 10 or when the type from method_11551() is one of two class_2398
 * constants. Any other packet reaches the original handler.
 */
package com.ralrara.mixin;

import net.minecraft.class_2398;
import net.minecraft.class_2675;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientParticlePacketMixin {

	@Inject(method = "method_11077", at = @At("HEAD"), cancellable = true)
	private void navneit$blockMassiveParticlePackets(class_2675 packet, CallbackInfo ci) {
		// A value of exactly 10 still passes. Returning after the cancel skips the type check.
		if (packet.method_11545() > 10) {
			ci.cancel();
			return;
		}
		if (packet.method_11551().method_10295() == class_2398.field_11201
				|| packet.method_11551().method_10295() == class_2398.field_11209) {
			ci.cancel();
		}
	}
}
