/*
 * Client-side setup: links the upgrading screen handler to UpgradingScreen through
 * class_3929.method_17542, then registers receivers for the skill and world-level sync packets
 * plus the job receivers from JobNetworking. Each received payload is handled inside
 * client().execute.
 */
package com.ralrara;

import com.ralrara.client.ClientSkillData;
import com.ralrara.network.JobNetworking;
import com.ralrara.network.SkillPayloads;
import com.ralrara.network.SyncWorldLevelPayload;
import com.ralrara.registry.ModScreenHandlers;
import com.ralrara.screen.UpgradingScreen;
import com.ralrara.world.PlayerWorldLevelData;
import com.ralrara.world.WorldLevelAttachments;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3929;

public class RalraRaClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		class_3929.method_17542(
				ModScreenHandlers.UPGRADING_SCREEN_HANDLER,
				UpgradingScreen::new);
				
		ClientPlayNetworking.registerGlobalReceiver(SkillPayloads.SyncData.ID,
			(payload, context) -> {
				// The SyncData payload goes straight to ClientSkillData.update with no further
				// checks.
				context.client().execute(() -> ClientSkillData.update(payload));
			});

		ClientPlayNetworking.registerGlobalReceiver(SyncWorldLevelPayload.ID,
			(payload, context) -> {
				context.client().execute(() -> {
					// When field_1724 is null the difficulty packet is dropped, not kept for
					// later.
					if (context.client().field_1724 != null) {
						PlayerWorldLevelData data = context.client().field_1724.getAttachedOrCreate(WorldLevelAttachments.PLAYER_WORLD_LEVEL);
						data.setDifficulty(payload.difficulty());
						context.client().field_1724.setAttached(WorldLevelAttachments.PLAYER_WORLD_LEVEL, data);
					}
				});
			});

		JobNetworking.registerClientReceivers();
	}
}
