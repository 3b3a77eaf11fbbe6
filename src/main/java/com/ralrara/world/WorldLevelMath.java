package com.ralrara.world;

public final class WorldLevelMath {
    private WorldLevelMath() {}

    /**
     * Maximum limit for stats after calculation (Float Max Value)
     */
    public static final double MAX_STAT_LIMIT = Float.MAX_VALUE;

    /**
     * Returns the multiplier for a difficulty level, clamped to 0..4: level + 1.
     */
    public static int getDifficultyMultiplier(int difficulty) {
        int clamped = Math.max(0, Math.min(4, difficulty));
        return clamped + 1;
    }

    /**
     * Returns the growth factor: 0.1 per decimal digit of the whole day count.
     * - 0-9 days: 0.1
     * - 10-99 days: 0.2
     * - 100-999 days: 0.3
     * - 1,000-9,999 days: 0.4
     */
    public static double getGrow(double day) {
        // Negative and fractional days floor to whole days. Day 0 still has one digit, giving 0.1.
        long fullDays = (long) Math.floor(Math.max(0.0, day));
        int digits = String.valueOf(fullDays).length();
        return digits * 0.1;
    }

    /**
     * Calculates the scaled stat, capped at MAX_STAT_LIMIT.
     */
    public static double calculateFinalStat(double base, double day, int difficulty) {
        // A non-positive base stays at 0, and less than one whole day leaves the base unchanged.
        if (base <= 0.0) {
            return 0.0;
        }
        long fullDays = (long) Math.floor(Math.max(0.0, day));
        if (fullDays <= 0L) {
            return base;
        }
        double grow = getGrow(fullDays);
        int diffMapped = getDifficultyMultiplier(difficulty);
        // For example, base 10, day 25 and difficulty 2 give 0.2 * 10 * 25 * 3 = 150, so the
        // result is 160.
        double growthAmount = grow * base * fullDays * diffMapped;
        double finalStat = base + growthAmount;
        
        // Overflow, NaN or anything above the float maximum returns MAX_STAT_LIMIT.
        if (Double.isNaN(finalStat) || Double.isInfinite(finalStat) || finalStat > MAX_STAT_LIMIT) {
            return MAX_STAT_LIMIT;
        }
        return finalStat;
    }

    /**
     * Returns the player stat multiplier for a difficulty level.
     * - 0: 0.5x
     * - 1: 1.0x
     * - 2: 2.0x
     * - 3: 4.0x
     * - 4: Infinity
     */
    public static double getPlayerStatMultiplier(int difficulty) {
        // Unlike getDifficultyMultiplier, this does not clamp; values outside 0..4 give 1.0.
        return switch (difficulty) {
            case 0 -> 0.5;
            case 1 -> 1.0;
            case 2 -> 2.0;
            case 3 -> 4.0;
            case 4 -> Double.POSITIVE_INFINITY;
            default -> 1.0;
        };
    }

    /**
     * Returns the loot reward multiplier for a difficulty level.
     */
    public static float getRewardMultiplier(int difficulty) {
        return getDifficultyMultiplier(difficulty);
    }
}
