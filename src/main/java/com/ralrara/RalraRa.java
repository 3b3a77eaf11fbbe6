/*
 * Server-side setup of the mod: onInitialize registers commands, config, effects, data
 * attachments, blocks, screen handlers and network payload types, then hooks Fabric events that
 * keep each player's skill data, world-level difficulty and job data updated and sent to the
 * client. Skill changes follow one path: change the SkillData attachment, reapply attributes
 * through SkillAttributes.apply, then push a SyncData packet through sendSync. Skill XP comes from
 * polling each player's field_7495 every server tick and comparing it with the value kept in
 * lastTotalExp, which the join, respawn and disconnect handlers seed, reset and clear.
 */
package com.ralrara;

import com.ralrara.attribute.AttributeRangeFix;
import com.ralrara.command.SkillCommand;
import com.ralrara.config.NavNeitSkillConfig;
import com.ralrara.config.NavNeitWorldConfig;
import com.ralrara.effect.ModEffects;
import com.ralrara.jobs.JobAttachments;
import com.ralrara.jobs.JobEventManager;
import com.ralrara.network.ChangeDifficultyPayload;
import com.ralrara.network.JobNetworking;
import com.ralrara.network.SkillPayloads;
import com.ralrara.network.SyncWorldLevelPayload;
import com.ralrara.registry.ModBlocks;
import com.ralrara.registry.ModScreenHandlers;
import com.ralrara.skill.ExtraStats;
import com.ralrara.skill.LevelSystem;
import com.ralrara.skill.ModAttachments;
import com.ralrara.skill.SkillAttributes;
import com.ralrara.skill.SkillData;
import com.ralrara.world.PlayerWorldLevelData;
import com.ralrara.world.WorldLevelAttachments;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RalraRa implements ModInitializer {

	public static final String MOD_ID = "ralrara";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Per-player baseline of field_7495 from the last check, keyed by UUID; a player with no entry
	 * gains no skill XP on the next tick, only gets a baseline.
	 */
	private final Map<UUID, Long> lastTotalExp = new HashMap<>();

	@Override
	public void onInitialize() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			SkillCommand.register(dispatcher);
		});

		// Load config trước khi đăng ký attributes
		NavNeitSkillConfig.load();

		ModEffects.register();
		ModAttachments.init();
		JobAttachments.init();
		WorldLevelAttachments.register();
		AttributeRangeFix.apply();
		
		// Khởi tạo Khối và Màn hình Nâng cấp
		ModBlocks.registerModBlocks();
		ModScreenHandlers.registerScreenHandlers();
		NavNeitWorldConfig.load();

		// ── Đăng ký payloads ──
		PayloadTypeRegistry.playS2C().register(
			SkillPayloads.SyncData.ID, SkillPayloads.SyncData.CODEC);
		PayloadTypeRegistry.playC2S().register(
			SkillPayloads.AddPoint.ID, SkillPayloads.AddPoint.CODEC);
		
		PayloadTypeRegistry.playC2S().register(
			ChangeDifficultyPayload.ID, ChangeDifficultyPayload.CODEC);
		
		PayloadTypeRegistry.playS2C().register(
			SyncWorldLevelPayload.ID, SyncWorldLevelPayload.CODEC);
		JobNetworking.registerPayloadTypes();

		// Nhận thay đổi độ khó từ client
		ServerPlayNetworking.registerGlobalReceiver(ChangeDifficultyPayload.ID, (payload, context) -> {
			// The handler's work is queued through server().execute and runs as a server task, not
			// inside the receiver callback itself.
			context.server().execute(() -> {
				class_3222 player = context.player();
				if (player == null) return;
				
				// Clamps the requested difficulty into 0 to 4, so a request of 7 becomes 4 and a
				// request of -2 becomes 0.
				int newDifficulty = Math.max(0, Math.min(4, payload.difficulty())); // Giới hạn 0-4
				
				PlayerWorldLevelData data = player.getAttachedOrCreate(WorldLevelAttachments.PLAYER_WORLD_LEVEL);
				data.setDifficulty(newDifficulty);
				player.setAttached(WorldLevelAttachments.PLAYER_WORLD_LEVEL, data);
				
				// Sync lại cho chính player đó
				ServerPlayNetworking.send(player, new SyncWorldLevelPayload(newDifficulty));
				player.method_7353(class_2561.method_43470("§aWorld Level đã cập nhật: §eDifficulty Cấp " + newDifficulty), false);
			});
		});

		// ── Nhận request thêm điểm từ client ──
		ServerPlayNetworking.registerGlobalReceiver(SkillPayloads.AddPoint.ID, (payload, context) -> {
			context.server().execute(() -> {
				class_3222 player = context.player();
				if (player == null) return;
				SkillData data = ModAttachments.get(player);
				// statIndex and amount go from the packet straight to LevelSystem.addManualPoint,
				// which decides whether and how points are spent; attributes are reapplied and the
				// state is sent back in every case, even if nothing changed.
				LevelSystem.addManualPoint(data, payload.statIndex(), payload.amount());
				SkillAttributes.apply(player, data);
				sendSync(player, data);
			});
		});

		// ── Last Stand ──
		ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) -> {
			// Only class_3222 entities can roll Last Stand; any other entity falls through to true
			// and dies normally.
			if (entity instanceof class_3222 player) {
				var data = ModAttachments.get(player);
				var config = NavNeitSkillConfig.INSTANCE;
				// Worked example: lst 50 with lastStandMaxPercent 20 gives 50 * 20 / 100 = 10,
				// then / 100 = 0.1, so a Math.random() below 0.1 saves the player; lst 0 gives 0
				// and the roll is skipped.
				double lastStandChance = (data.extra.lst * config.lastStandMaxPercent / 100.0) / 100.0;
				if (lastStandChance > 0 && Math.random() < lastStandChance) {
					// Revive HP is method_6063 scaled by lastStandReviveHpRatio and set with
					// method_6033, then a class_1293 of field_5907 built with 100 and 2 is
					// applied.
					float reviveHP = (float)(player.method_6063() * config.lastStandReviveHpRatio);
					player.method_6033(reviveHP);
					player.method_6092(new class_1293(class_1294.field_5907, 100, 2));
					player.method_7353(
						class_2561.method_43470("§6§lLAST STAND! Hồi sinh!"), true);
					// Returning false from ALLOW_DEATH cancels the death, so the player stays
					// alive with the restored HP.
					return false;
				}
			}
			return true;
		});

		PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
			JobEventManager.onBlockBreak(world, player, pos, state);
		});

		ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
			class_1297 killer = damageSource.method_5529();
			// A kill counts for jobs only when method_5529 of the damage source is a class_3222;
			// any other killer, or none, is ignored.
			if (killer instanceof class_3222 player) {
				JobEventManager.onEntityKill(player, entity);
			}
		});

		// ── Quản lý EXP ──
		ServerPlayConnectionEvents.JOIN.register((handler, s, server) -> {
			class_3222 player = handler.method_32311();
			SkillData data = ModAttachments.get(player);
			SkillAttributes.apply(player, data);
			sendSync(player, data);
			// Seeding the baseline on join keeps the value the player already has from being
			// counted as new XP on the first tick.
			lastTotalExp.put(player.method_5667(), (long) player.field_7495);
			
			// Sync World Level
			PlayerWorldLevelData wlData = player.getAttachedOrCreate(WorldLevelAttachments.PLAYER_WORLD_LEVEL);
			ServerPlayNetworking.send(player, new SyncWorldLevelPayload(wlData.getDifficulty()));
			JobNetworking.sync(player);
		});
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
			lastTotalExp.remove(handler.method_32311().method_5667()));

		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, keepAlive) -> {
			// oldPlayer and newPlayer are separate objects, so the skill data is copied from the
			// old one, attached to the new one, then reapplied and synced.
			SkillData oldData = ModAttachments.get(oldPlayer);
			SkillData copy = oldData.copy();
			newPlayer.setAttached(ModAttachments.SKILL_DATA, copy);
			SkillAttributes.apply(newPlayer, copy);
			sendSync(newPlayer, copy);
			
			// Sync World Level
			PlayerWorldLevelData wlData = newPlayer.getAttachedOrCreate(WorldLevelAttachments.PLAYER_WORLD_LEVEL);
			ServerPlayNetworking.send(newPlayer, new SyncWorldLevelPayload(wlData.getDifficulty()));
			JobNetworking.sync(newPlayer);
			
			// Resets the baseline to the respawned player's value, so a change in field_7495
			// across death is not counted as gained XP.
			lastTotalExp.put(newPlayer.method_5667(), (long) newPlayer.field_7495);
		});

		ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);
	}

	/**
	 * Each tick only an increase over the baseline adds skill XP: baseline 100 and current 130
	 * give a delta of 30 to LevelSystem.addXp, then attributes and sync follow; a drop to 80 adds
	 * nothing but moves the baseline to 80, so later gains are measured from there.
	 */
	private void onServerTick(MinecraftServer server) {
		for (class_3222 player : server.method_3760().method_14571()) {
			long currentExp = player.field_7495;
			Long lastExp = lastTotalExp.get(player.method_5667());

			if (lastExp != null && currentExp > lastExp) {
				long delta = currentExp - lastExp;
				SkillData data = ModAttachments.get(player);
				LevelSystem.addXp(data, delta);
				SkillAttributes.apply(player, data);
				sendSync(player, data);
			}
			// The baseline is stored every tick whether or not XP was added, including the first
			// time when lastExp was null.
			lastTotalExp.put(player.method_5667(), currentExp);
		}
	}

	/**
	 * Packs level, xp, the XP needed for the current level from LevelSystem.xpRequired, unspent
	 * points, the three base stats and the thirteen ExtraStats fields into one SyncData packet;
	 * the argument order has to match the SyncData constructor.
	 */
	public static void sendSync(class_3222 p, SkillData d) {
		ExtraStats s = d.extra;
		ServerPlayNetworking.send(p, new SkillPayloads.SyncData(
			d.level, d.xp, LevelSystem.xpRequired(d.level), d.points,
			d.hp, d.def, d.atk,
			s.agi, s.lck, s.hgr,
			s.crt, s.crd, s.dbs,
			s.tdg, s.ldg, s.ddg,
			s.abl, s.cts, s.lst, s.blk
		));
	}
}
