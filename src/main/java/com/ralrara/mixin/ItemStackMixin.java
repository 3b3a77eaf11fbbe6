/*
 * Rewrites what class_1799 reports in three ways. The method_7950 hook strips matching lines from
 * the returned list and appends stat lines built from MaterialOption and the field_49636 modifier
 * component. The method_7936 hook replaces the result when a lore line carries an upgrade level.
 * The method_7956 hook cancels the call when JobEventManager.shouldSaveDurability approves the
 * player. The durability line in the tooltip calls method_7936 on the same stack, so it shows the
 * upgraded value. Both number helpers share one formatter, so every figure uses '.' for grouping.
 */
package com.ralrara.mixin;

import com.ralrara.combat.MaterialOption;
import com.ralrara.jobs.JobEventManager;
import com.ralrara.screen.UpgradingScreenHandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4059;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_9285;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {

    /**
     * Built once in the static block and reused by both helpers: pattern "#,###" with German
     * symbols and '.' forced as the grouping separator, so 1234567 renders as "1.234.567".
     */
    @Unique private static final DecimalFormat NAVNEIT$NUMBER_FORMATTER;
    static {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.GERMAN);
        symbols.setGroupingSeparator('.');
        NAVNEIT$NUMBER_FORMATTER = new DecimalFormat("#,###", symbols);
    }
    /**
     * Rounds to a whole number before grouping, so 1234.5 becomes 1235 and prints "1.235". NaN and
     * infinities get the fixed label, since Math.round would turn them into 0 or a long bound.
     */
    @Unique private static String navneit$formatNum(double number) {
        if (Double.isNaN(number) || Double.isInfinite(number)) return "Vô Hạn";
        return NAVNEIT$NUMBER_FORMATTER.format(Math.round(number));
    }
    @Unique private static String navneit$formatNumFloat(double number) {
        if (Double.isNaN(number) || Double.isInfinite(number)) return "Vô Hạn";
        // Keeps exactly one decimal with the German decimal comma: 12.34 prints "12,3" and 1234.0
        // prints "1.234,0". A new DecimalFormat is made on every call.
        DecimalFormat df = new DecimalFormat("#,##0.0", NAVNEIT$NUMBER_FORMATTER.getDecimalFormatSymbols());
        return df.format(number);
    }

    // --- 1. THAY ĐỔI LORE (TOOLTIP) ---
    @Inject(method = "method_7950", at = @At("RETURN"))
    private void navneit$getTooltip(class_1792.class_9635 context, class_1657 player, class_1836 type, CallbackInfoReturnable<List<class_2561>> cir) {
        class_1799 stack = (class_1799) (Object) this;
        // The hook edits the list object the original method already built, so removals and
        // additions reach the caller without setReturnValue; the list must be mutable.
        List<class_2561> tooltip = cir.getReturnValue();

        // Empty stacks keep their original lines untouched.
        if (stack.method_7960()) return;

        // Lines are matched on lowercase text, so "+7 Attack Damage" starts with '+' and contains
        // "damage" and is removed. This runs before any line is appended, so only pre-existing
        // lines are filtered.
        tooltip.removeIf(text -> {
            String str = text.getString().toLowerCase();
            return str.contains("when on") ||
                    str.contains("when in") ||
                    str.contains("when equipped") ||
                    str.contains("khi đeo") ||
                    str.contains("khi cầm") ||
                    str.contains("khi trang bị") ||
                    (str.startsWith("+") && (
                            str.contains("armor") ||
                                    str.contains("damage") ||
                                    str.contains("speed") ||
                                    str.contains("knockback")
                    ));
        });

        // Any one of the three tests is enough for the armor section to run.
        boolean isAnyArmor = MaterialOption.isArmor(stack) ||
                stack.method_7909() instanceof class_1738 ||
                stack.method_7909() instanceof class_4059;

        // (1) Hiển thị Damage Bonus + N%
        if (MaterialOption.isWeapon(stack)) {
            float weapon = MaterialOption.getWeaponMultiplier(stack);
            // A multiplier of 1.25 gives (1.25 - 1) * 100 = 25, shown as "+25%". Multipliers at or
            // below 1 add no line.
            double percent = (weapon - 1.0F) * 100.0F;
            if (percent > 0) {
                tooltip.add(class_2561.method_43470("⚔ Damage Bonus: +" + navneit$formatNum(percent) + "%")
                        .method_27692(class_124.field_1065));
            }
        }

        // (2) Armor Info
        if (isAnyArmor) {
            class_9285 modifiers = stack.method_57824(class_9334.field_49636);
            // A missing or empty component skips only these three lines; the HP and reduction
            // lines below still run.
            if (modifiers != null && !modifiers.comp_2393().isEmpty()) {
                double armorVal = 0, toughnessVal = 0, knockbackResVal = 0;
                // Amounts are summed per attribute across all entries, so two armor entries of 3
                // and 2 show "+5". Entries for other attributes are ignored.
                for (class_9285.class_9287 entry : modifiers.comp_2393()) {
                    class_6880<class_1320> attribute = entry.comp_2395();
                    class_1322 modifier = entry.comp_2396();
                    if (attribute.equals(class_5134.field_23724)) armorVal += modifier.comp_2449();
                    else if (attribute.equals(class_5134.field_23725)) toughnessVal += modifier.comp_2449();
                    else if (attribute.equals(class_5134.field_23718)) knockbackResVal += modifier.comp_2449();
                }
                // Totals of zero or below produce no line.
                if (armorVal > 0) tooltip.add(class_2561.method_43470("🛡 Armor: +" + navneit$formatNum(armorVal)).method_27692(class_124.field_1078));
                if (toughnessVal > 0) tooltip.add(class_2561.method_43470("🔰 Armor Toughness: +" + navneit$formatNum(toughnessVal)).method_27692(class_124.field_1075));
                // The knockback sum is scaled by 100 and shown with one decimal, so 0.1 prints
                // "10,0%".
                if (knockbackResVal > 0) tooltip.add(class_2561.method_43470("💥 Knockback Resistance: +" + navneit$formatNumFloat(knockbackResVal * 100) + "%").method_27692(class_124.field_1064));
            }

            float flatHp = MaterialOption.getEquipmentArmor(stack);
            if (flatHp > 0) tooltip.add(class_2561.method_43470("❤ HP: +" + navneit$formatNum(flatHp)).method_27692(class_124.field_1061));

            double hpPercent = MaterialOption.getHealthPercent(stack);
            if (hpPercent > 0) tooltip.add(class_2561.method_43470("💖 HP Bonus: +" + navneit$formatNum(hpPercent) + "%").method_27692(class_124.field_1065));

            double hpRegen = MaterialOption.getHealthRegen(stack);
            // Regen keeps one decimal, so 0.5 prints "0,5%/s".
            if (hpRegen > 0) tooltip.add(class_2561.method_43470("❈ HP Regen: +" + navneit$formatNumFloat(hpRegen) + "%/s").method_27692(class_124.field_1060));

            // Hiển thị % giảm sát thương
            double damageReduction = MaterialOption.getArmorReduction(stack) * 100.0F;
            // getArmorReduction is read as a fraction: 0.155 * 100 = 15.5, shown as "15,5%".
            if (damageReduction > 0.0) {
                tooltip.add(class_2561.method_43470("🔮 Damage Reduction: " + navneit$formatNumFloat(damageReduction) + "%")
                        .method_27692(class_124.field_1062));
            }
        }

        // Durability
        if (stack.method_7963()) {
            int maxDurability = stack.method_7936();
            // The current value is the maximum minus method_7919: with 500 and 120 this gives "380
            // / 500".
            int currentDurability = maxDurability - stack.method_7919();
            tooltip.add(class_2561.method_43470("🔨 Durability: " + navneit$formatNum(currentDurability) + " / " + navneit$formatNum(maxDurability))
                    .method_27692(class_124.field_1080));
        }
    }

    @Inject(method = "method_7936", at = @At("HEAD"), cancellable = true)
    private void navneit$upgradeableMaxDamage(CallbackInfoReturnable<Integer> cir) {
        class_1799 stack = (class_1799) (Object) this;
        if (!stack.method_7963()) return;
        // Without a lore component, or with no level found, the original method runs unchanged.
        class_9290 lore = stack.method_57824(class_9334.field_49632);
        if (lore == null) return;

        // Đọc cấp nâng cấp từ dòng lore "Upgrade Level: +N"
        long level = 0;
        // Only the first line containing the marker is used, and the loop breaks there even if
        // parsing fails. Text after the first '+' has its dots removed, so "+1.250" yields 1250.
        for (class_2561 line : lore.comp_2400()) {
            String s = line.getString();
            if (s.contains("Upgrade Level: +")) {
                try {
                    level = Long.parseLong(s.substring(s.indexOf('+') + 1).trim().replace(".", ""));
                } catch (Exception ignored) {}
                break;
            }
        }
        // A zero, negative or unparsable level keeps the original value.
        if (level <= 0) return;

        // The base is read straight from the component with a default of 0. Calling method_7936
        // here would re-enter this same hook.
        int base = stack.method_57353().method_57830(class_9334.field_50072, 0);
        if (base <= 0) return;

        // The computed value replaces the return and cancels the original body.
        cir.setReturnValue(UpgradingScreenHandler.UpgradeHelper.computeFinalDurability(base, level));
    }

    @Inject(method = "method_7956(ILnet/minecraft/class_3218;Lnet/minecraft/class_3222;Ljava/util/function/Consumer;)V",
            at = @At("HEAD"), cancellable = true)
    private void navneit$onCrafterDurabilitySave(int amount,
                                                 class_3218 world,
                                                 @Nullable class_3222 player,
                                                 Consumer<class_1792> breakCallback,
                                                 CallbackInfo ci) {
        // A null player never saves. When approved, the whole call is cancelled, so amount has no
        // effect for that call.
        if (player != null && JobEventManager.shouldSaveDurability(player)) {
            ci.cancel();
        }
    }
}
