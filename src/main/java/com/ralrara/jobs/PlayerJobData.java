/*
 * Holds a level and a carried-over EXP count per JobType for one player, persisted through CODEC
 * as two string-keyed maps. Both constructors first fill every job with level 1 and 0 EXP, so
 * loaded maps only overwrite known jobs and absent jobs keep the defaults. addExp raises levels by
 * spending EXP, while setLevel and setExp write clamped values directly.
 */
package com.ralrara.jobs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class PlayerJobData {
    // Current level for each job
    private final Map<JobType, Integer> jobLevels = new EnumMap<>(JobType.class);
    // Current accumulated EXP toward the next level for each job
    private final Map<JobType, Long> jobExp = new EnumMap<>(JobType.class);

    /**
     * Both maps are keyed by JobType.name(), and decoding passes them to the private constructor
     * through fromCodec.
     */
    public static final Codec<PlayerJobData> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            Codec.<String, Integer>unboundedMap(Codec.STRING, Codec.INT).fieldOf("levels").forGetter(PlayerJobData::getLevelsForCodec),
            Codec.<String, Long>unboundedMap(Codec.STRING, Codec.LONG).fieldOf("exp").forGetter(PlayerJobData::getExpForCodec)
    ).apply(inst, PlayerJobData::fromCodec));

    public PlayerJobData() {
        resetDefaults();
    }

    private PlayerJobData(Map<String, Integer> levels, Map<String, Long> exp) {
        resetDefaults();
        // A key that names no JobType makes valueOf throw and is skipped. Stored levels below 1
        // become 1, and EXP below 0 becomes 0.
        for (Map.Entry<String, Integer> entry : levels.entrySet()) {
            try {
                JobType job = JobType.valueOf(entry.getKey());
                jobLevels.put(job, Math.max(1, entry.getValue()));
            } catch (IllegalArgumentException ignored) {}
        }
        for (Map.Entry<String, Long> entry : exp.entrySet()) {
            try {
                JobType job = JobType.valueOf(entry.getKey());
                jobExp.put(job, Math.max(0L, entry.getValue()));
            } catch (IllegalArgumentException ignored) {}
        }
    }

    private static PlayerJobData fromCodec(Map<String, Integer> levels, Map<String, Long> exp) {
        return new PlayerJobData(levels, exp);
    }

    private void resetDefaults() {
        for (JobType job : JobType.values()) {
            jobLevels.put(job, 1);
            jobExp.put(job, 0L);
        }
    }

    private Map<String, Integer> getLevelsForCodec() {
        Map<String, Integer> res = new HashMap<>();
        for (JobType job : JobType.values()) {
            res.put(job.name(), getLevel(job));
        }
        return res;
    }

    private Map<String, Long> getExpForCodec() {
        Map<String, Long> res = new HashMap<>();
        for (JobType job : JobType.values()) {
            res.put(job.name(), getExp(job));
        }
        return res;
    }

    public void addExp(JobType job, long amount) {
        // A null job or a non-positive amount leaves the data unchanged.
        if (job == null || amount <= 0L) return;
        long currentExp = getExp(job) + amount;
        int currentLevel = getLevel(job);
        // At most 50 level-ups happen per call; EXP beyond that stays stored and can exceed the
        // next requirement.
        int maxLoop = 50;

        long required = getRequiredExpForNextLevel(currentLevel);
        // Level 1 with 90 EXP plus 70 gives 160: 100 is spent to reach level 2, whose requirement
        // of 150 exceeds the 60 left, so the loop stops.
        while (currentExp >= required && maxLoop > 0) {
            currentExp -= required;
            currentLevel++;
            required = getRequiredExpForNextLevel(currentLevel);
            maxLoop--;
        }

        jobExp.put(job, currentExp);
        jobLevels.put(job, currentLevel);
    }

    public long getRequiredExpForNextLevel(int currentLevel) {
        if (currentLevel < 1) {
            currentLevel = 1;
        }
        // The requirement grows by 50 per level: level 1 needs 100, level 2 needs 150 and level 10
        // needs 550. Levels below 1 are priced as level 1.
        return 100L + (currentLevel - 1L) * 50L;
    }

    public int getLevel(JobType job) {
        if (job == null) return 1;
        return jobLevels.getOrDefault(job, 1);
    }

    public long getExp(JobType job) {
        if (job == null) return 0L;
        return jobExp.getOrDefault(job, 0L);
    }

    public void setLevel(JobType job, int level) {
        if (job != null) {
            jobLevels.put(job, Math.max(1, level));
        }
    }

    public void setExp(JobType job, long exp) {
        if (job != null) {
            jobExp.put(job, Math.max(0L, exp));
        }
    }

    /**
     * The copy gets its own maps filled through the setters, so later changes to either object
     * don't reach the other.
     */
    public PlayerJobData copy() {
        PlayerJobData copy = new PlayerJobData();
        for (JobType job : JobType.values()) {
            copy.setLevel(job, getLevel(job));
            copy.setExp(job, getExp(job));
        }
        return copy;
    }
}
