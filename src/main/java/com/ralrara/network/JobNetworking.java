/*
 * Sets up and sends the job data sync from server to client. Each registration step is guarded by
 * its own flag, and the methods are synchronized, so repeated calls register each handler only
 * once. Every player who joins gets a sync. sync can also be called directly after job data
 * changes.
 */
package com.ralrara.network;

import com.ralrara.client.ClientJobData;
import com.ralrara.jobs.JobAttachments;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public final class JobNetworking {
    private static boolean payloadTypesRegistered;
    private static boolean clientReceiverRegistered;
    private static boolean joinSyncRegistered;

    private JobNetworking() {}

    /**
     * Safe to call many times. The payload type and the join listener are registered on the first
     * call only. Later calls do nothing.
     */
    public static synchronized void registerPayloadTypes() {
        if (!payloadTypesRegistered) {
            PayloadTypeRegistry.playS2C().register(JobPayloads.SyncData.ID, JobPayloads.SyncData.CODEC);
            payloadTypesRegistered = true;
        }

        if (!joinSyncRegistered) {
            // Sends the joining player their current job levels and experience as soon as the
            // connection is ready.
            ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> sync(handler.field_14140));
            joinSyncRegistered = true;
        }
    }

    public static synchronized void registerClientReceivers() {
        if (clientReceiverRegistered) {
            return;
        }

        ClientPlayNetworking.registerGlobalReceiver(
                JobPayloads.SyncData.ID,
                (payload, context) -> context.client().execute(() -> ClientJobData.apply(payload))
        );
        clientReceiverRegistered = true;
    }

    public static void sync(class_3222 player) {
        if (player == null) {
            return;
        }
        // Registers the payload type first, so a sync sent before the mod's own setup still has a
        // registered codec to send with.
        registerPayloadTypes();
        ServerPlayNetworking.send(player, JobPayloads.SyncData.from(JobAttachments.get(player)));
    }
}
