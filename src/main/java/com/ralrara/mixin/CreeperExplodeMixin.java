/*
 * Replaces method_7006 of class_1548 on one side. It hits every nearby class_1309 other than the
 * creeper itself for three times its method_6063() value, then calls the world's method_8437 at
 * the creeper's position with the computed radius. Finally it calls method_31472 on the creeper
 * and cancels the original.
 */
package com.ralrara.mixin;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1548;
import net.minecraft.class_1937;
import net.minecraft.class_238;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1548.class)
public abstract class CreeperExplodeMixin {

	@Shadow
	private int field_7225;

	@Inject(method = "method_7006", at = @At("HEAD"), cancellable = true)
	private void navneit$customCreeperExplosion(CallbackInfo ci) {
		class_1548 creeper = (class_1548) (Object) this;
		class_1937 world = creeper.method_37908();
		// When method_8608() is true, the original method runs instead.
		if (world.method_8608()) return;

		float customDamage = (float) (creeper.method_6063() * 3.0);
		boolean isCharged = creeper.method_6872();
		// With field_7225 = 3, the radius is 3, or 6 when method_6872() is true.
		double radius = this.field_7225 * (isCharged ? 2.0 : 1.0);

		// Candidates come from a box grown by radius + 2. The distance check below then allows up
		// to radius + 3.
		class_238 area = creeper.method_5829().method_1014(radius + 2.0);
		List<class_1309> targets = world.method_18467(class_1309.class, area);

		for (class_1309 target : targets) {
			if (target != creeper) {
				double distance = creeper.method_5739(target);
				if (distance <= radius + 3.0) {
					target.method_5643(world.method_48963().method_48819(creeper, creeper), customDamage);
				}
			}
		}

		world.method_8437(creeper, creeper.method_23317(), creeper.method_23318(), creeper.method_23321(), (float) radius, class_1937.class_7867.field_40890);
		creeper.method_31472();

		ci.cancel();
	}
}
