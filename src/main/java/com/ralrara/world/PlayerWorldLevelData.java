/*
 * Keeps a player's chosen difficulty, a growth value and a count of in-game days played. The
 * constructor and setters clamp the stored values, and CODEC decodes through the same constructor,
 * so loaded data is also held to those ranges.
 */
package com.ralrara.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class PlayerWorldLevelData {
    private int difficulty = 2; // Clamped to 0..4
    private int grow = 1; // Baseline growth, starts at 1
    private float daysPlayed = 0.0f; // Total in-game days passed

    public PlayerWorldLevelData() {
        this(2, 1, 0.0f);
    }

    public PlayerWorldLevelData(int difficulty) {
        this(difficulty, 1, 0.0f);
    }

    public PlayerWorldLevelData(int difficulty, int grow, float daysPlayed) {
        // Maps anything above 4 to 4 and anything below 0 to 0. For example, 7 becomes 4 and -3
        // becomes 0.
        this.difficulty = Math.max(0, Math.min(4, difficulty));
        this.grow = Math.max(0, grow);
        this.daysPlayed = Math.max(0.0f, daysPlayed);
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = Math.max(0, Math.min(4, difficulty));
    }

    public int getGrow() {
        return grow;
    }

    public void setGrow(int grow) {
        this.grow = Math.max(0, grow);
    }

    public float getDaysPlayed() {
        return daysPlayed;
    }

    public void setDaysPlayed(float daysPlayed) {
        this.daysPlayed = Math.max(0.0f, daysPlayed);
    }

    /**
     * Adds the value as given, without the zero floor that setDaysPlayed applies.
     */
    public void addDaysPlayed(float days) {
        this.daysPlayed += days;
    }

    /**
     * Missing entries take the no-arg defaults of 2, 1 and 0.0. Present values pass through the
     * three-argument constructor, so a stored difficulty of 9 loads as 4.
     */
    public static final Codec<PlayerWorldLevelData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.optionalFieldOf("difficulty", 2).forGetter(PlayerWorldLevelData::getDifficulty),
                    Codec.INT.optionalFieldOf("grow", 1).forGetter(PlayerWorldLevelData::getGrow),
                    Codec.FLOAT.optionalFieldOf("daysPlayed", 0.0f).forGetter(PlayerWorldLevelData::getDaysPlayed)
            ).apply(instance, PlayerWorldLevelData::new)
    );
}
