/*
 * Registers the two attachment types that hold per-player and per-mob level data under the
 * "ralrara" namespace.
 */
package com.ralrara.world;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2960;

public class WorldLevelAttachments {
    /**
     * Persisted with PlayerWorldLevelData.CODEC, so the data survives saving. New holders start at
     * difficulty 2.
     */
    public static final AttachmentType<PlayerWorldLevelData> PLAYER_WORLD_LEVEL = AttachmentRegistry.<PlayerWorldLevelData>builder()
            .initializer(PlayerWorldLevelData::new)
            .persistent(PlayerWorldLevelData.CODEC)
            .buildAndRegister(class_2960.method_60655("ralrara", "player_world_level"));

    public static final AttachmentType<MobWorldLevelData> MOB_WORLD_LEVEL = AttachmentRegistry.<MobWorldLevelData>builder()
            .initializer(MobWorldLevelData::new)
            .buildAndRegister(class_2960.method_60655("ralrara", "mob_world_level"));

    /**
     * Calling this loads the class, which runs the static initializers that register both types.
     */
    public static void register() {
    }
}
