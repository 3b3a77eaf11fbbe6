/*
 * Holds a per-thread loot multiplier: begin sets it from an entity's difficulty, getMultiplier
 * reads it, and clear resets it, so calls must run begin, then getMultiplier, then clear on one
 * thread.
 */
package com.ralrara.world;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

public final class MobDropContext {
    private static final ThreadLocal<Integer> MULTIPLIER = ThreadLocal.withInitial(() -> 1);

    private MobDropContext() {
    }

    public static void begin(class_1309 entity) {
        int multiplier = 1;
        // Only class_1308 entities that are not class_1657 take a multiplier from their attached
        // difficulty; every other entity gets 1.
        if (entity instanceof class_1308 && !(entity instanceof class_1657)) {
            MobWorldLevelData data = entity.getAttachedOrCreate(WorldLevelAttachments.MOB_WORLD_LEVEL);
            // Difficulty 0 through 4 gives 1 through 5, for example 2 gives 3, and any other value
            // gives 1.
            multiplier = switch (data.getDifficulty()) {
                case 0 -> 1;
                case 1 -> 2;
                case 2 -> 3;
                case 3 -> 4;
                case 4 -> 5;
                default -> 1;
            };
        }
        MULTIPLIER.set(multiplier);
    }

    public static int getMultiplier() {
        return MULTIPLIER.get();
    }

    /**
     * After removal, getMultiplier falls back to the initial value 1.
     */
    public static void clear() {
        MULTIPLIER.remove();
    }
}
