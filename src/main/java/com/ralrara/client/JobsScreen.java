/*
 * Draws a read-only job panel with one card per JobType, showing its level, an exp/required label,
 * a progress bar and a bonus line. render reads ClientJobData.get() each frame, so the cards
 * follow the latest sync without reopening the screen. The cards and title are drawn at 0.75 scale
 * around the screen centre, while the Close button added in init stays full size. getBonusSummary
 * turns JobBonusCalculator's fractional values into percent text.
 */
package com.ralrara.client;

import com.ralrara.jobs.JobBonusCalculator;
import com.ralrara.jobs.JobType;
import com.ralrara.jobs.PlayerJobData;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class JobsScreen extends class_437 {

    public JobsScreen() {
        super(class_2561.method_43470("Job System"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centred 80 px button, 22 px above the bottom edge; pressing it calls method_25419 to
        // close the screen.
        method_37063(class_4185.method_46430(class_2561.method_43470("Close"), b -> method_25419())
            .method_46434(field_22789 / 2 - 40, field_22790 - 22, 80, 18)
            .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        PlayerJobData jobData = ClientJobData.get();
        // super draws the background and the Close button first, unscaled, so the cards lie above
        // the background.
        super.method_25394(context, mouseX, mouseY, delta);

        // This push must stay paired with the pop below. Otherwise the 0.75 scale leaks into what
        // is drawn after this screen.
        context.method_51448().method_22903();

        float scale = 0.75f;
        float centerX = field_22789 / 2.0f;
        float centerY = field_22790 / 2.0f;
        // The screen is translated to the centre, scaled, then translated back, so the scaling
        // happens around the centre instead of the top-left corner. With width 400, a point at
        // x=20 ends up at 200 + (20 − 200) × 0.75 = 65.
        context.method_51448().method_46416(centerX, centerY, 0);
        context.method_51448().method_22905(scale, scale, 1.0f);
        context.method_51448().method_46416(-centerX, -centerY, 0);

        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
        // These positions are in the scaled space; startX = width/2 − 180 centres the 360-wide
        // card.
        int startX = field_22789 / 2 - 180;
        int startY = 20;
        int cardWidth = 360;
        int cardHeight = 26;

        JobType[] jobs = JobType.values();
        for (int i = 0; i < jobs.length; i++) {
            JobType job = jobs[i];
            // Each card takes 26 px plus a 3 px gap, so the seventh job starts at 20 + 6 × 29 =
            // 194 before scaling.
            int currentY = startY + i * (cardHeight + 3);
            int level = jobData.getLevel(job);
            long currentExp = jobData.getExp(job);
            long reqExp = jobData.getRequiredExpForNextLevel(level);
            context.method_25294(startX, currentY, startX + cardWidth, currentY + cardHeight, 0x88000000);
            // The § codes colour the text: a yellow job name, a gray dash and a green level.
            String headerText = "§e" + job.getDisplayName() + " §7- §aLevel " + level;
            context.method_25303(field_22793, headerText, startX + 6, currentY + 3, 0xFFFFFF);
            String expText = "§7" + currentExp + "/" + reqExp;
            int textWidth = field_22793.method_1727(expText);

            int barWidth = 80;
            int barHeight = 5;
            // The bar sits 8 px inside the card's right edge, and the exp label is measured so
            // that it ends 6 px left of the bar.
            int barX = startX + cardWidth - barWidth - 8;
            int barY = currentY + 6;
            int textX = barX - textWidth - 6;
            // Example: 50/200 gives 0.25 and 20 filled pixels, and exp past the requirement is
            // capped at a full bar. If reqExp is 0, a positive exp divides to infinity and is
            // capped to 1, while 0/0 is NaN, which casts to a width of 0.
            float progress = Math.min(1.0f, (float) currentExp / reqExp);
            int filledWidth = (int) (barWidth * progress);
            context.method_25303(field_22793, expText, textX, currentY + 5, 0xAAAAAA);
            // The gray track is drawn first, then the green fill over it from the same left edge.
            context.method_25294(barX, barY, barX + barWidth, barY + barHeight, 0xFF444444);
            context.method_25294(barX, barY, barX + filledWidth, barY + barHeight, 0xFF55FF55);
            String bonusInfo = getBonusSummary(job, level);
            context.method_25303(field_22793, "§bBuff: §f" + bonusInfo, startX + 6, currentY + 14, 0xCCCCCC);
        }

        context.method_51448().method_22909();
    }
    /**
     * Multipliers are shown as their excess over 1 and chances as percents, each with one decimal.
     * For example, a mining multiplier of 1.15 shows "Mining Speed +15.0%". Any job without a case
     * gets an empty string.
     */
    private String getBonusSummary(JobType job, int level) {
        return switch (job) {
            case MINER -> {
                double speed = (JobBonusCalculator.getMiningSpeedMultiplier(level) - 1.0) * 100;
                double drop  = JobBonusCalculator.getMinerExtraDropChance(level) * 100;
                yield String.format("Mining Speed +%.1f%% | Drop +%.1f%%", speed, drop);
            }
            case HUNTER -> {
                double loot = JobBonusCalculator.getHunterExtraLootChance(level) * 100;
                yield String.format("Looting +%.1f%%", loot);
            }
            case FARMER -> {
                double crop = JobBonusCalculator.getFarmerCropMultiDropChance(level) * 100;
                double breed = JobBonusCalculator.getFarmerMultiBreedingChance(level) * 100;
                yield String.format("Crop x2 +%.1f%% | Breeding +%.1f%%", crop, breed);
            }
            case MAGICIAN -> {
                double discount = JobBonusCalculator.getMagicianExpDiscount(level) * 100;
                double enchant  = JobBonusCalculator.getMagicianExtraEnchantChance(level) * 100;
                yield String.format("EXP Discount +%.1f%% | Extra Enchant +%.1f%%", discount, enchant);
            }
            case ALCHEMIST -> {
                double potion = JobBonusCalculator.getAlchemistExtraPotionChance(level) * 100;
                yield String.format("Extra Potion +%.1f%%", potion);
            }
            case CRAFTER -> {
                double unbreaking = JobBonusCalculator.getCrafterDurabilitySaveChance(level) * 100;
                double doubleCraft = JobBonusCalculator.getCrafterDoubleCraftChance(level) * 100;
                yield String.format("Durability Save +%.1f%% | Double Craft +%.1f%%", unbreaking, doubleCraft);
            }
            case FISHER -> {
                double treasure = JobBonusCalculator.getFisherTreasureChance(level) * 100;
                yield String.format("Sand/Rare Treasure +%.1f%%", treasure);
            }
            default -> "";
        };
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
