/*
 * Stat allocation screen for sixteen stats laid out in two columns, each shown with its raw value
 * and a derived effect read every frame from ClientSkillData.current. Each "+" button sends a
 * SkillPayloads.AddPoint carrying its stat index and the amount typed in the shared text field.
 * LABELS, CAPS, FULL_NAMES, addButtons and the raw array built in render are all indexed by the
 * same stat index, so their orders must match. render also disables the buttons whose stat has
 * reached its cap.
 */
package com.ralrara.client;

import com.ralrara.network.SkillPayloads;
import com.ralrara.skill.SkillAttributes;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class SkillClient extends class_437 {

    // 16 stats
    private static final String[] LABELS = {
        "HP","DEF","ATK","AGI","LCK","HGR","CRT","CRD","DBS","TDG","LDG","DDG","ABL","CTS","LST","BLK"
    };
    /**
     * -1 marks a stat with no cap (HP, DEF, ATK); the others stop at 100.
     */
    private static final long[]   CAPS   = {
        -1,-1,-1,100,100,100,100,100,100,100,100,100,100,100,100,100,
    };

    private static final String[] FULL_NAMES = {
        "Max HP","Armor","Attack","Speed","Luck","Hunger","Crit Chance","Crit Dmg","Double Strike","True Dmg",
        "Last Strike","Death Dmg","Absolute Block","Counter Strike","Last Stand","Block"
    };

    private class_342 amountField;
    private final class_4185[] addButtons = new class_4185[LABELS.length];

    public SkillClient() {
        super(class_2561.method_43470("NavNeit Skills"));
    }

    @Override
    protected void method_25426() {
        int centerX = field_22789 / 2;
        int leftX = centerX - 180;
        int rightStatX = centerX - 5;
        int startY = 45;
        int rowHeight = 14;
        // The field accepts at most 9 digits or nothing, so any typed amount fits a long; it
        // starts at "1".
        amountField = new class_342(field_22793, centerX - 30, 20, 60, 18, class_2561.method_43470(""));
        amountField.method_1852("1");
        amountField.method_1880(9);
        amountField.method_1890(text -> text.isEmpty() || text.matches("\\d+"));
        method_37063(amountField);

        for (int i = 0; i < LABELS.length; i++) {
            // The first six stats fill the left column and the rest the right. For example, i = 8
            // goes right at row 2, y = 45 + 2 × 14 = 73.
            boolean left = i < 6;
            int row = left ? i : i - 6;
            int x = left ? leftX : rightStatX;
            int y = startY + row * rowHeight;
            final int statIndex = i;
            class_4185 addButton = class_4185.method_46430(class_2561.method_43470("+"), b -> {
                // The amount is read at click time, not when the button is built, and an empty or
                // zero field sends nothing.
                long amount = parseAmount(amountField.method_1882());
                if (amount > 0) {
                    ClientPlayNetworking.send(new SkillPayloads.AddPoint(statIndex, amount));
                }
            }).method_46434(x + 60, y, 18, 14).method_46431();
            addButtons[i] = addButton;
            method_37063(addButton);
        }
    }

    /**
     * Empty text, which the field filter allows, fails to parse and yields 0, and Math.max keeps
     * the result non-negative.
     */
    private long parseAmount(String text) {
        try {
            return Math.max(0, Long.parseLong(text.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void updateButtonStates(long[] raw) {
        for (int i = 0; i < LABELS.length; i++) {
            // Uncapped stats never count as maxed: HP at 5000 stays enabled, while AGI at 100 is
            // disabled.
            boolean maxed = CAPS[i] >= 0 && raw[i] >= CAPS[i];
            addButtons[i].field_22763 = !maxed;
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0x90000000);

        SkillPayloads.SyncData data = ClientSkillData.current;
        int centerX = field_22789 / 2;
        int leftX = centerX - 180;
        int rightStatX = centerX - 5;
        int leftEffectX = leftX + 86;
        int rightEffectX = rightStatX + 86;
        int startY = 45;
        int rowHeight = 14;

        context.method_25300(field_22793,
            "Lv. " + data.level() + "  XP " + data.xp() + "/" + data.xpRequired()
                + "  Points: " + data.points(), centerX, 5, 0xFFFF55);

        // This order must match LABELS, since index i here is also the stat index sent by button
        // i.
        long[] raw = {
            data.hp(), data.def(), data.atk(), data.agi(), data.lck(),
            data.hgr(), data.crt(), data.crd(), data.dbs(), data.tdg(),
            data.ldg(), data.ddg(), data.abl(), data.cts(), data.lst(), data.blk()
        };
        // This runs every frame so the buttons follow the latest sync.
        updateButtonStates(raw);
        for (int i = 0; i < LABELS.length; i++) {
            boolean left = i < 6;
            int row = left ? i : i - 6;
            int x = left ? leftX : rightStatX;
            int y = startY + row * rowHeight + 3;
            String suffix = CAPS[i] >= 0 ? "/" + CAPS[i] : "";
            drawSmall(context, LABELS[i] + ": " + raw[i] + suffix, x, y, 0xFFFFFF);
        }
        double realHp = 20.0 + (data.hp() * SkillAttributes.HP_PER_POINT);
        double realDef = data.def() * SkillAttributes.DEF_PER_POINT;
        double realAtk = 1.0 + (data.atk() * SkillAttributes.ATK_PER_POINT);
        double realSpeed = 0.1 + (data.agi() * SkillAttributes.SPEED_PER_POINT);
        double realLuck = data.lck() * SkillAttributes.LUCK_PER_POINT;

        // Examples: CRT 40 shows 6.00%, CRD 50 shows 150% and DBS 25 shows 2.50%.
        double critPercent = data.crt() * 0.15;
        long critDamagePercent = 100 + data.crd();
        double doubleDamagePercent = data.dbs() * 0.10;

        String[] statTexts = new String[LABELS.length];
        statTexts[0] = String.format("%.1f", realHp);
        statTexts[1] = String.format("%.1f", realDef);
        statTexts[2] = String.format("%.1f", realAtk);
        statTexts[3] = String.format("%.3f", realSpeed);
        statTexts[4] = String.format("%.2f", realLuck);

        // These stats show their raw value out of 100 rather than a derived figure.
        statTexts[5] = data.hgr() + "/100";
        statTexts[6] = String.format("%.2f", critPercent) + "%";
        statTexts[7] = critDamagePercent + "%";
        statTexts[8] = String.format("%.2f", doubleDamagePercent) + "%";
        statTexts[9] = data.tdg() + "/100";
        statTexts[10] = data.ldg() + "/100";
        double deathDmgPercent = data.ddg() * 0.05;
        statTexts[11] = String.format("%.2f", deathDmgPercent) + "%";
        statTexts[12] = data.abl() + "/100";
        statTexts[13] = data.cts() + "/100";
        statTexts[14] = data.lst() + "/100";
        statTexts[15] = data.blk() + "/100";

        for (int i = 0; i < LABELS.length; i++) {
            boolean left = i < 6;
            int row = left ? i : i - 6;
            int effectX = left ? leftEffectX : rightEffectX;
            int y = startY + row * rowHeight + 3;
            drawSmall(context, FULL_NAMES[i] + ": " + statTexts[i], effectX, y, 0xAAFFAA);
        }

        // super runs last so the field and buttons draw over the background and text.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Translating before scaling keeps x and y in unscaled screen pixels while only the glyphs
     * shrink to 0.75. The pop undoes both, so later draws are unaffected.
     */
    private void drawSmall(class_332 context, String text, int x, int y, int color) {
        context.method_51448().method_22903();
        context.method_51448().method_46416(x, y, 0);
        context.method_51448().method_22905(0.75f, 0.75f, 1f);
        context.method_25303(field_22793, text, 0, 0, color);
        context.method_51448().method_22909();
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
