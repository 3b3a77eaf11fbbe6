package com.ralrara.jobs;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * init() must be called at startup so the static block registers JOB_DATA.
 */
public final class JobAttachments {
    public static final AttachmentType<PlayerJobData> JOB_DATA;

    private JobAttachments() {
    }

    public static void init() {
        // Forces static block execution
    }

    static {
        // Persistent data with copyOnDeath to copy both level and EXP into the newly spawned player
        JOB_DATA = AttachmentRegistry.create(
                class_2960.method_60655("ralrara", "job_data"),
                builder -> builder
                        .persistent(PlayerJobData.CODEC)
                        .initializer(PlayerJobData::new)
                        .copyOnDeath()
        );
    }

    /**
     * On first access this creates fresh data with every job at level 1 and 0 EXP.
     */
    public static PlayerJobData get(class_3222 player) {
        return player.getAttachedOrCreate(JOB_DATA);
    }
}
