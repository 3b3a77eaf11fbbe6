/*
 * Cancels class_329.method_1760 and draws plain text instead. Health and armor go in the top-left
 * corner, and food plus, when needed, air go at offsets from the bottom centre of the screen. The
 * food maximum uses the same cap formula as HungerManagerMixin, fed from
 * ClientSkillData.current.hgr(). Stats are printed through formatStat as whole numbers with dot
 * grouping.
 */
package com.ralrara.mixin;

import com.ralrara.client.ClientSkillData;
import com.ralrara.config.NavNeitSkillConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_5134;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {
    /**
     * A single shared formatter with '.' as the grouping separator, so 1234567 prints as
     * 1.234.567.
     */
    private static final DecimalFormat HUD_NUMBER_FORMATTER;

    static {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.GERMAN);
        symbols.setGroupingSeparator('.');
        HUD_NUMBER_FORMATTER = new DecimalFormat("#,###", symbols);
    }

    @Inject(method = "method_1760", at = @At("HEAD"), cancellable = true)
    private void navneitStat$replaceStatusBars(class_332 context, CallbackInfo ci) {
        // The cancel comes first, so the original drawing is skipped even when player is null and
        // nothing is drawn.
        ci.cancel();

        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (player == null) return;

        int screenWidth = context.method_51421();
        int screenHeight = context.method_51443();

        // baseX is 90 left of centre and baseY 49 above the bottom. Food and air are drawn 130 to
        // the right of baseX.
        int baseX = screenWidth / 2 - 90;
        int baseY = screenHeight - 49;

        double hp = player.method_6032();
        double maxHp = player.method_45325(class_5134.field_23716);
        double armor = player.method_45325(class_5134.field_23724);

        int hunger = player.method_7344().method_7586();
        // Math.toIntExact throws ArithmeticException if hgr() falls outside the int range.
        int hgr = Math.toIntExact(ClientSkillData.current.hgr());
        // Rounded as the server's cap is, so 20 + 3 × 0.5 = 21.5 shows as 22.
        int maxHunger = 20 + (int) Math.round(hgr * NavNeitSkillConfig.INSTANCE.hungerCapBonusPerPoint);

        int air = player.method_5669();
        int maxAir = player.method_5748();
        // Air is scaled to tenths and rounded, so 150 of 300 gives 5. The result is then clamped
        // to 0 through 10.
        int airBubble = Math.round((air * 10.0f) / maxAir);
        if (airBubble < 0) airBubble = 0;
        if (airBubble > 10) airBubble = 10;

        int airColor = 0x55FFFF;
        // Two or fewer bubbles show red, three to five yellow, and more than five keep the cyan
        // default.
        if (airBubble <= 2) {
            airColor = 0xFF5555;
        } else if (airBubble <= 5) {
            airColor = 0xFFFF55;
        }

        int topX = 4;
        int topY = 4;

        context.method_25303(client.field_1772, "Armor: " + formatStat(armor), topX, topY + 10, 0xAAAAAA);
        context.method_25303(client.field_1772, "Health: " + formatStat(hp) + "/" + formatStat(maxHp), topX, topY, 0xFF5555);

        context.method_25303(client.field_1772, "Food: " + hunger + "/" + maxHunger, baseX + 130, baseY + 10, 0xC98A4B);

        // Air is shown only when it is below maxAir or method_5869() is true.
        if (air < maxAir || player.method_5869()) {
            context.method_25303(client.field_1772, "Air: " + airBubble + "/10", baseX + 130, baseY, airColor);
        }
    }

    /**
     * NaN prints 0 and infinity prints ∞. Other values go through BigDecimal.toBigInteger, which
     * truncates toward zero, so 19.9 shows 19 and -0.5 shows 0.
     */
    private static String formatStat(double value) {
        if (Double.isNaN(value)) return "0";
        if (Double.isInfinite(value)) return "\u221E";
        return HUD_NUMBER_FORMATTER.format(new BigDecimal(value).toBigInteger());
    }
}
