/*
 * Scales a class_1510 from world time once, on the side where method_8608() is false. The nearest
 * class_3222 within 128.0 supplies the difficulty. WorldLevelMath turns days and difficulty into
 * health and attack, which are capped, doubled, written into the attributes and stored in the
 * MOB_WORLD_LEVEL attachment. The frozen flag makes later method_6007 calls return early. Without
 * such a player, freezeDragonStats stores the base values instead. Separately, each method_5643
 * call has its amount scaled down.
 */
package com.ralrara.mixin;

import com.ralrara.world.MobWorldLevelData;
import com.ralrara.world.PlayerWorldLevelData;
import com.ralrara.world.WorldLevelAttachments;
import com.ralrara.world.WorldLevelMath;

import net.minecraft.class_1282;
import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_1329;
import net.minecraft.class_1510;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1510.class)
public class EnderDragonEntityMixin {

	@Inject(method = "method_6007", at = @At("HEAD"))
	private void navneit$applyDragonWorldLevel(CallbackInfo ci) {
		class_1510 dragon = (class_1510) (Object) this;
		if (dragon.method_37908().method_8608()) return;

		MobWorldLevelData data = dragon.getAttachedOrCreate(WorldLevelAttachments.MOB_WORLD_LEVEL);
		// After the first completed pass, every call ends here.
		if (data.isFrozen()) return;

		// A null result, or a player that is not a class_3222, leads to freezeDragonStats.
		class_1657 refPlayer = dragon.method_37908().method_18459(dragon.method_23317(), dragon.method_23318(), dragon.method_23321(), 128.0, false);

		if (refPlayer instanceof class_3222 player) {
			PlayerWorldLevelData playerData = player.getAttachedOrCreate(WorldLevelAttachments.PLAYER_WORLD_LEVEL);
			int worldDifficulty = playerData.getDifficulty();
			
			// method_8532() = 60000 gives 2.5 days, and Math.floor later makes that level 2.
			double days = dragon.method_37908().method_8532() / 24000.0;

			class_1324 health = dragon.method_5996(class_5134.field_23716);
			class_1324 attack = dragon.method_5996(class_5134.field_23721);

			double playerHp = player.method_6063();
			class_1324 playerAtkAttr = player.method_5996(class_5134.field_23721);
			// The fallbacks 1.0, 200.0 and 10.0 apply only when an attribute is null.
			double playerAtk = playerAtkAttr != null ? playerAtkAttr.method_6194() : 1.0;
			double baseHealth = health != null ? health.method_6201() : 200.0;
			double baseAttack = attack != null ? attack.method_6201() : 10.0;

			double rawHealth = WorldLevelMath.calculateFinalStat(baseHealth, days, worldDifficulty);
			double rawAttack = WorldLevelMath.calculateFinalStat(baseAttack, days, worldDifficulty);
			double finalHealth, finalAttack;

			// At difficulty 4 or above, the raw values stand uncapped. Below 4, each stat is
			// computed as max(base, min(raw, player value × mult)). For example, base 200, raw
			// 900, player HP 20 and mult 5 give a cap of 100, which the floor lifts back to 200.
			if (worldDifficulty >= 4) {
				finalHealth = rawHealth;
				finalAttack = rawAttack;
			} else {
				// The same multiplier serves both caps.
				double mult = WorldLevelMath.getPlayerStatMultiplier(worldDifficulty);
				// Obergrenze relativ zu den Spielerwerten, Basiswerte als Untergrenze
				double healthCap = playerHp * mult;
				finalHealth = Math.min(rawHealth, healthCap);
				finalHealth = Math.max(baseHealth, finalHealth);
				
				double attackCap = playerAtk * mult;
				finalAttack = Math.min(rawAttack, attackCap);
				finalAttack = Math.max(baseAttack, finalAttack);
			}

			// Dragon ist Boss -> 2x HP/Atk Buff
			finalHealth *= 2.0;
			finalAttack *= 2.0;

			// Wild and final values get the same numbers, and the level is the floor of days.
			data.setWildHealth(finalHealth);
			data.setWildAttack(finalAttack);
			data.setFinalHealth(finalHealth);
			data.setFinalAttack(finalAttack);
			data.setMobLevel((int) Math.floor(days));
			data.setDifficulty(worldDifficulty);
			data.setFrozen(true);

			// The range is widened before method_6192, and method_6033 is then given the same
			// finalHealth.
			if (health != null) {
				prepareAttributeRange(health);
				health.method_6192(finalHealth);
				dragon.method_6033((float) finalHealth);
			}
			if (attack != null) {
				prepareAttributeRange(attack);
				attack.method_6192(finalAttack);
			}

			// Writing the attachment back stores the updated data, including frozen.
			dragon.setAttached(WorldLevelAttachments.MOB_WORLD_LEVEL, data);

			String name = dragon.method_5864().method_5897().getString();
			// With 2.5 days, the name becomes "Lv.2" followed by the type name, with § colour
			// codes before each part.
			dragon.method_5665(class_2561.method_43470("§cLv." + (int) Math.floor(days) + " §f" + name));
			dragon.method_5880(false);
		} else {
			freezeDragonStats(dragon, data);
		}
	}

	// Defense Buff: Drachen nehmen nur 20% des Schadens
	@ModifyVariable(method = "method_5643", at = @At("HEAD"), argsOnly = true)
	private float navneit$dragonDefenseBuff(float amount, class_1282 source) {
		return amount * 0.2f;
	}

	/**
	 * Stores the base values, or the 200.0 and 10.0 fallbacks, as both wild and final stats
	 * without touching the attributes. It then freezes, so scaling is not tried again for this
	 * entity.
	 */
	private static void freezeDragonStats(class_1510 dragon, MobWorldLevelData data) {
		class_1324 health = dragon.method_5996(class_5134.field_23716);
		class_1324 attack = dragon.method_5996(class_5134.field_23721);
		
		double valueHealth = health != null ? health.method_6201() : 200.0;
		double valueAttack = attack != null ? attack.method_6201() : 10.0;

		data.setWildHealth(valueHealth);
		data.setWildAttack(valueAttack);
		data.setFinalHealth(valueHealth);
		data.setFinalAttack(valueAttack);
		data.setFrozen(true);

		dragon.setAttached(WorldLevelAttachments.MOB_WORLD_LEVEL, data);
	}

	/**
	 * Only an attribute that is a class_1329 is changed, and its bounds become ±Double.MAX_VALUE
	 * through the accessor.
	 */
	private static void prepareAttributeRange(class_1324 instance) {
		class_1320 attribute = instance.method_6198().comp_349();
		if (attribute instanceof class_1329 clamped) {
			AccessorClampedEntityAttribute accessor = (AccessorClampedEntityAttribute) clamped;
			accessor.navneit$setMinValue(-Double.MAX_VALUE);
			accessor.navneit$setMaxValue(Double.MAX_VALUE);
		}
	}
}
