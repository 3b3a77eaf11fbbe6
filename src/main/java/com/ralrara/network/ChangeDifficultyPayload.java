/*
 * Network payload carrying two integers, difficulty and grow. The codec writes difficulty and then
 * grow, each with the same element codec, and the decoder passes them back to the constructor in
 * that order.
 */
package com.ralrara.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ChangeDifficultyPayload(int difficulty, int grow) implements class_8710 {
    public static final class_8710.class_9154<ChangeDifficultyPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("ralrara", "change_difficulty"));
    public static final class_9139<class_9129, ChangeDifficultyPayload> CODEC = class_9139.method_56435(class_9135.field_48550, ChangeDifficultyPayload::difficulty,
            class_9135.field_48550, ChangeDifficultyPayload::grow,
            ChangeDifficultyPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
