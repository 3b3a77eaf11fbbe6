/*
 * Client-only screen that lets the player choose a difficulty tier from 0 to 4 and commit it. Init
 * copies the tier stored on the local player's attachment into both the committed and the pending
 * value, then builds one button per tier and a confirm button. Tier buttons change only the
 * pending value. Confirm writes it to the local attachment, sends it to the server in a payload
 * and closes the screen. The draw method shows world days and growth beside the committed tier,
 * plus a preview of the pending tier's reward and cap text.
 */
package com.ralrara.screen;

import com.ralrara.network.ChangeDifficultyPayload;
import com.ralrara.world.PlayerWorldLevelData;
import com.ralrara.world.WorldLevelAttachments;
import com.ralrara.world.WorldLevelMath;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class WorldLevelScreen extends class_437 {

    /**
     * Indexed by tier, so the button loop below needs exactly five entries, one per tier 0 to 4.
     */
    private static final String[] DIFFICULTY_NAMES = {
            "0. Heaven",
            "1. Easy",
            "2. Normal",
            "3. Hard",
            "4. Endless"
    };

    /**
     * The pending choice shown under the preview, while currentDifficulty holds the committed
     * tier; both stay at 2 when no player is present during init.
     */
    private int selectedDifficulty = 2;
    private int currentDifficulty = 2;

    public WorldLevelScreen() {
        super(class_2561.method_43470("World Level Settings"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        class_310 mc = class_310.method_1551();


        // With no local player the defaults of 2 are kept, and the confirm handler below skips the
        // attachment write under the same check.
        if (mc != null && mc.field_1724 != null) {
            PlayerWorldLevelData data = mc.field_1724.getAttachedOrCreate(WorldLevelAttachments.PLAYER_WORLD_LEVEL);
            currentDifficulty = data.getDifficulty();
            this.selectedDifficulty = currentDifficulty;
        }

        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        int leftX = centerX - 155;
        int startY = centerY - 65;

        // Rows sit 24 pixels apart for 20-pixel buttons, so tier 3 lands at startY + 72 and the
        // last tier at startY + 96, above the confirm button at startY + 130.
        for (int i = 0; i <= 4; i++) {
            // A per-iteration copy, because the lambda can only capture an effectively final
            // variable, not the loop counter.
            int difficulty = i;
            this.method_37063(
                    class_4185.method_46430(class_2561.method_43470(DIFFICULTY_NAMES[i]), button -> {
                                // Only the preview changes here; nothing is stored or sent until
                                // confirm.
                                this.selectedDifficulty = difficulty;
                            })
                            .method_46434(leftX, startY + i * 24, 150, 20).method_46431()
            );
        }

        this.method_37063(
                class_4185.method_46430(class_2561.method_43470("Confirm Changes"), button -> {
                            this.currentDifficulty = this.selectedDifficulty;

                            // Updating the local attachment first lets the client see the new tier
                            // at once, without waiting for the server.
                            if (mc != null && mc.field_1724 != null) {
                                PlayerWorldLevelData data = mc.field_1724.getAttachedOrCreate(WorldLevelAttachments.PLAYER_WORLD_LEVEL);
                                data.setDifficulty(selectedDifficulty);
                                mc.field_1724.setAttached(WorldLevelAttachments.PLAYER_WORLD_LEVEL, data);
                            }

                            ChangeDifficultyPayload payload = new ChangeDifficultyPayload(this.selectedDifficulty, 0);
                            ClientPlayNetworking.send(payload);

                            // Closing happens last, after the payload has been sent.
                            this.method_25419();
                        })
                        .method_46434(leftX, startY + 130, 150, 20).method_46431()
        );
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        context.method_25300(this.field_22793, "WORLD LEVEL SYSTEM", centerX, centerY - 95, 0xFFD700);

        int rightX = centerX + 20;
        int textY = centerY - 65;

        class_310 mc = class_310.method_1551();
        // Whole days come from integer division by 24000 ticks, so a time of 50000 shows 2 days;
        // with no world loaded it shows 0.
        long currentDays = (mc != null && mc.field_1687 != null) ? mc.field_1687.method_8532() / 24000L : 0;

        double currentGrow = WorldLevelMath.getGrow(currentDays);

        context.method_27535(this.field_22793, class_2561.method_43470("§7World Status:"), rightX, textY, 0xFFFFFF);
        context.method_27535(this.field_22793, class_2561.method_43470("- World Days: §e" + currentDays + " days"), rightX, textY + 15, 0xFFAA00);
        // Growth prints twice, as a rounded percent and to one decimal: a growth of 1.5 reads
        // "150% (1.5)".
        context.method_27535(this.field_22793, class_2561.method_43470(String.format("- Current Grow: §b%.0f%% (%.1f)", currentGrow * 100.0, currentGrow)), rightX, textY + 30, 0xAAAAAA);
        context.method_27535(this.field_22793, class_2561.method_43470("- Difficulty: §eTier " + currentDifficulty), rightX, textY + 45, 0xAAAAAA);

        context.method_27535(this.field_22793, class_2561.method_43470("§7Selection Preview:"), rightX, textY + 70, 0xFFFFFF);
        context.method_27535(this.field_22793, class_2561.method_43470("- Difficulty: §aTier " + this.selectedDifficulty), rightX, textY + 85, 0x55FF55);

        float rewardMult = WorldLevelMath.getRewardMultiplier(this.selectedDifficulty);
        context.method_27535(this.field_22793, class_2561.method_43470("- Reward: §b" + rewardMult + "x"), rightX, textY + 100, 0xFFFFAA);

        // Tier 4 shows "Endless"; every other tier shows its player stat multiplier followed by "
        // Player".
        String capText = (this.selectedDifficulty == 4) ? "Endless" : WorldLevelMath.getPlayerStatMultiplier(this.selectedDifficulty) + " Player";
        context.method_27535(this.field_22793, class_2561.method_43470("- Mob Limit: §c" + capText), rightX, textY + 115, 0xFF5555);
    }
}
