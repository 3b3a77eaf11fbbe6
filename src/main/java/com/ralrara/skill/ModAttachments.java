/*
 * Registers a player attachment holding SkillData that is saved with its codec, created by the
 * no-argument constructor on first access and carried over on death; get returns the player's
 * holder, creating it if absent.
 */
package com.ralrara.skill;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class ModAttachments {
    public static final AttachmentType<SkillData> SKILL_DATA = AttachmentRegistry.create(
            class_2960.method_60655("ralrara", "skill_data"),
            builder -> builder
                    .persistent(SkillData.CODEC)
                    .initializer(SkillData::new)
                    .copyOnDeath()
    );

    /**
     * Calling this loads the class, which runs the static registration above.
     */
    public static void init() {}
    public static SkillData get(class_3222 player) {
        return player.getAttachedOrCreate(SKILL_DATA);
    }
}
