package com.ralrara.jobs;

/**
 * Each bonus grows linearly with job level and reaches its stated maximum at MAX_BONUS_LEVEL;
 * higher levels add nothing.
 */
public class JobBonusCalculator {
    public static final int MAX_BONUS_LEVEL = 100;

    /**
     * Levels of 0 or below give 0. Level 1 gives 0.01, level 50 gives 0.5, and level 250 is capped
     * at 1.0.
     */
    private static double getProgress(int level) {
        if (level <= 0) return 0.0;
        return Math.min(level, MAX_BONUS_LEVEL) / (double) MAX_BONUS_LEVEL;
    }

    // 1. Miner & Woodsman Job
    public static double getMiningSpeedMultiplier(int level) {
        // For example, level 50 gives 1.0 + 0.3 × 0.5 = 1.15.
        return 1.0 + 0.3 * getProgress(level); // Up to 1.3x speed
    }

    public static double getMinerExtraDropChance(int level) {
        return 0.3 * getProgress(level); // Up to 30%
    }

    // 2. Hunter Job
    public static double getHunterExtraLootChance(int level) {
        return 0.3 * getProgress(level); // Up to 30%
    }

    // 3. Farmer Job
    public static double getFarmerCropMultiDropChance(int level) {
        return 0.3 * getProgress(level); // Up to 30% extra crop yield
    }

    public static double getFarmerMultiBreedingChance(int level) {
        return 0.3 * getProgress(level); // Up to 30% extra breeding offspring
    }

    // 4. Magician Job
    public static double getMagicianExpDiscount(int level) {
        return 0.3 * getProgress(level); // Up to 30% enchantment EXP discount
    }

    public static double getMagicianExtraEnchantChance(int level) {
        return 0.3 * getProgress(level); // Up to 30%
    }

    // 5. Alchemist Job
    public static double getAlchemistExtraPotionChance(int level) {
        return 0.3 * getProgress(level); // Up to 30%
    }

    // 6. Crafter Job
    public static double getCrafterDurabilitySaveChance(int level) {
        return 0.3 * getProgress(level); // Up to 30% chance to avoid durability damage
    }

    public static double getCrafterDoubleCraftChance(int level) {
        // This ceiling is much lower than the others: level 100 gives only 0.01.
        return 0.01 * getProgress(level); // Up to 1%
    }

    // 7. Fisher Job
    public static double getFisherTreasureChance(int level) {
        return 0.3 * getProgress(level); // Up to 30%
    }
}
