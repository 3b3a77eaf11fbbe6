/*
 * Network payload carrying a single integer difficulty, named as a world-level sync.
 */
package com.ralrara.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SyncWorldLevelPayload(int difficulty) implements class_8710 {
    public static final class_8710.class_9154<SyncWorldLevelPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("ralrara", "sync_world_level"));
    /**
     * One-field codec: it encodes difficulty with class_9135.field_49675 and rebuilds the record
     * from that value.
     */
    public static final class_9139<class_9129, SyncWorldLevelPayload> CODEC = class_9139.method_56434(
            class_9135.field_49675, SyncWorldLevelPayload::difficulty,
            SyncWorldLevelPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
