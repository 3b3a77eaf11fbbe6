/*
 * Backs a nine-slot upgrade screen: one center slot for the equipment, eight surrounding slots for
 * materials or fodder, then the player's inventory. A button click with id 0 runs handleUpgrade,
 * which checks the grid. On the server it then spends XP, raises the upgrade level stored as a
 * lore line on the center stack, rebuilds that stack's attribute modifiers and plays lightning,
 * particles and a sound. The nested UpgradeHelper holds the level encoding (parsing and formatting
 * the lore line), the material rules for each equipment family, and the digit-count formula that
 * scales armor and attack damage by level.
 */
package com.ralrara.screen;

import com.ralrara.registry.ModScreenHandlers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1299;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public class UpgradingScreenHandler extends class_1703 {
    /**
     * Grid of nine stacks: index 0 is the center equipment slot and 1 to 8 are the surrounding
     * slots, the layout every helper below assumes.
     */
    private final class_1263 inventory;
    /**
     * Levels checked before an upgrade and deducted once it succeeds; the failure message spells
     * out the same amount as fixed text.
     */
    private static final int REQUIRED_XP_LEVEL = 1;

    public UpgradingScreenHandler(int syncId, class_1661 playerInventory) {
        // Used when no inventory is passed in; the screen gets an empty nine-stack inventory of
        // its own.
        this(syncId, playerInventory, new class_1277(9));
    }

    public UpgradingScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ModScreenHandlers.UPGRADING_SCREEN_HANDLER, syncId);
        // Verifies the passed inventory holds at least nine stacks before any slot indexes into
        // it.
        method_17359(inventory, 9);
        this.inventory = inventory;

        // Tells the inventory that this player opened it.
        inventory.method_5435(playerInventory.field_7546);

        // Center equipment slot at (9, 9) -> (80, 52) relative to (71, 43)
        this.method_7621(new class_1735(inventory, 0, 80, 52));

        // Surrounding 8 slots
        // 1. Up (80, 20)
        this.method_7621(new class_1735(inventory, 1, 80, 20));
        // 2. Top Right (103, 29)
        this.method_7621(new class_1735(inventory, 2, 103, 29));
        // 3. Right (112, 52)
        this.method_7621(new class_1735(inventory, 3, 112, 52));
        // 4. Bottom Right (103, 75)
        this.method_7621(new class_1735(inventory, 4, 103, 75));
        // 5. Bottom (80, 84)
        this.method_7621(new class_1735(inventory, 5, 80, 84));
        // 6. Bottom Left (57, 75)
        this.method_7621(new class_1735(inventory, 6, 57, 75));
        // 7. Left (48, 52)
        this.method_7621(new class_1735(inventory, 7, 48, 52));
        // 8. Top Left (57, 29)
        this.method_7621(new class_1735(inventory, 8, 57, 29));

        // Player Inventory
        int playerInventoryY = 140; // Player inventory Y start
        int i;
        int l;

        // Player slots are added after the nine grid slots, so handler indices 0 to 8 are the
        // grid, 9 to 35 the main inventory and 36 to 44 the hotbar; method_7601 depends on these
        // ranges.
        for (i = 0; i < 3; ++i) {
            for (l = 0; l < 9; ++l) {
                // Inventory index l + i * 9 + 9 skips hotbar indices 0 to 8; e.g. row 1, column 2
                // maps to index 20 at x 44, y 158.
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, playerInventoryY + i * 18));
            }
        }

        for (i = 0; i < 9; ++i) {
            // Hotbar indices 0 to 8 sit in one row at y 198, below the three main rows at y 140,
            // 158 and 176.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 198));
        }
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // Button id 0 is the upgrade button and other ids go to the base handling. Returning true
        // reports the click as handled even when handleUpgrade rejects the grid and changes
        // nothing.
        if (id == 0) {
            handleUpgrade(player);
            return true;
        }
        return super.method_7604(player, id);
    }

    private void handleUpgrade(class_1657 player) {
        // Checks run in a fixed order: empty center, unsupported item, missing materials or
        // fodder, then XP. The first failure sends one overlay message and stops. Messages go out
        // only where the world is not the client, so a click processed on both sides shows once.
        class_1799 centerItem = inventory.method_5438(0);
        if (centerItem.method_7960()) {
            if (!player.method_37908().field_9236) {
                player.method_7353(class_2561.method_43470("§cPlease place the equipment to upgrade in the center slot!"), true);
            }
            return;
        }

        if (!UpgradeHelper.isSupportedEquipment(centerItem)) {
            if (!player.method_37908().field_9236) {
                player.method_7353(class_2561.method_43470("§cThis equipment does not support the upgrade system!"), true);
            }
            return;
        }

        // A normal upgrade needs all eight surrounding slots holding the right material. A merge
        // needs every non-empty surrounding slot to hold the same item at level 1 or more. If both
        // hold, the normal path below wins.
        boolean isNormalUpgrade = UpgradeHelper.hasAllMaterials(inventory, centerItem);
        List<Integer> mergeFodderSlots = UpgradeHelper.getMergeFodderSlots(inventory, centerItem);
        boolean isMergeUpgrade = !mergeFodderSlots.isEmpty();

        if (!isNormalUpgrade && !isMergeUpgrade) {
            if (!player.method_37908().field_9236) {
                String hint = UpgradeHelper.getMaterialHintName(centerItem);
                player.method_7353(class_2561.method_43470("§cYou need 8 " + hint + " OR matching equipment with upgrade levels to merge!"), true);
            }
            return;
        }

        // This comes after the material checks, so a player with no levels and an empty ring sees
        // the material message rather than this one.
        if (player.field_7520 < REQUIRED_XP_LEVEL) {
            if (!player.method_37908().field_9236) {
                player.method_7353(class_2561.method_43470("§cRequires at least 1 XP Level to perform this!"), true);
            }
            return;
        }

        // All requirements met on Server
        if (player.method_37908() instanceof class_3218 serverWorld) {
            // Removes REQUIRED_XP_LEVEL levels before any item is changed.
            player.method_7316(-REQUIRED_XP_LEVEL);

            // Increase upgrade level
            long currentCenterLevel = Math.max(0, UpgradeHelper.getUpgradeLevelLong(centerItem));
            if (isNormalUpgrade) {
                // consumeMaterials takes one item from each of the eight slots without re-checking
                // them, so it depends on the hasAllMaterials result above.
                UpgradeHelper.consumeMaterials(inventory);
                UpgradeHelper.setUpgradeLevelLong(centerItem, currentCenterLevel + 1);
            } else if (isMergeUpgrade) {
                // Sums the fodder levels and takes one item from each fodder slot; e.g. a center
                // at 3 with fodder at 2 and 5 ends at 10. A long sum that wraps negative is stored
                // as Long.MAX_VALUE by setUpgradeLevelLong.
                long totalFodderLevels = 0;
                for (int slot : mergeFodderSlots) {
                    class_1799 fodderStack = inventory.method_5438(slot);
                    totalFodderLevels += UpgradeHelper.getUpgradeLevelLong(fodderStack);
                    fodderStack.method_7934(1);
                }
                UpgradeHelper.setUpgradeLevelLong(centerItem, currentCenterLevel + totalFodderLevels);
            }
            
            // Reset damage on success
            centerItem.method_7974(0);

            // Apply Stat Upgrade
            UpgradeHelper.applyStatUpgrade(centerItem);
            
            // Write the current damage back into the damage component
            centerItem.method_57379(class_9334.field_49629, centerItem.method_7919());
            
            // Writes the changed center stack back into slot 0, marks the inventory changed and
            // sends slot contents out, so the new lore and modifiers appear at once.
            inventory.method_5447(0, centerItem);
            inventory.method_5431();
            this.method_7623();

            // Visual and Sound Effects
            class_2338 pos = player.method_24515().method_10074();
            // Ray-traces 5 blocks along the player's view. A block hit replaces the default
            // target; any other result keeps the block under the feet.
            class_239 hit = player.method_5745(5, 1, false); // Falls back to the block below the player
            if (hit.method_17783() == class_239.class_240.field_1332) {
                pos = ((class_3965) hit).method_17777();
            }
            
            // All effects are placed from this point within the chosen block.
            class_243 targetPos = class_243.method_24953(pos);
            
            // Spawn lightning bolt visual if possible
            class_1538 lightning = class_1299.field_6112.method_5883(serverWorld);
            // If entity creation returns null, only the bolt is skipped; particles, sound and
            // message still happen.
            if (lightning != null) {
                lightning.method_33574(targetPos);
                lightning.method_29498(true); // Visual effect only
                serverWorld.method_8649(lightning);
            }
            
            // Spawn particles
            serverWorld.method_14199(class_2398.field_11208, 
                targetPos.field_1352, targetPos.field_1351 + 0.5, targetPos.field_1350, 
                40, 0.5, 0.5, 0.5, 0.1);

            // Play sound
            serverWorld.method_8396(null, class_2338.method_49638(targetPos), class_3417.field_14559, class_3419.field_15245, 1.0f, 1.0f);

            // The text follows the branch taken above, so a grid that passed both checks reports
            // an upgrade, not a merge.
            String successMsg = isNormalUpgrade ? "§aEquipment upgraded successfully!" : "§aEquipment merged successfully!";
            player.method_7353(class_2561.method_43470(successMsg), true);
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Access is decided entirely by the grid inventory's own check.
        return this.inventory.method_5443(player);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Runs the base routine for returning an inventory's items on this grid, so stacks left in
        // the nine slots are not kept in it after the screen closes.
        this.method_7607(player, inventory);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        // Shift-click returns a copy of the slot's stack, or the empty stack when nothing could be
        // moved.
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(slotIndex);
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            // Grid slots move into 9 to 45, filled from the end, so the hotbar (36 to 44) is tried
            // before the main rows. Player slots move into grid slots 0 to 8 from the front, so
            // the center slot fills first.
            if (slotIndex < 9) { // 9 upgrade slots
                if (!this.method_7616(originalStack, 9, 45, true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, 9, false)) { // Move back to first 9 slots if possible
                return class_1799.field_8037;
            }
            // A fully moved stack clears its slot; a partial move only marks the slot changed.
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return newStack;
    }

    public static class UpgradeHelper {
        /**
         * Formats levels with '.' as the thousands separator, e.g. 1234567 as 1.234.567.
         * getUpgradeLevelLong strips those dots before parsing, so both must use the same
         * separator.
         */
        private static final DecimalFormat LEVEL_FORMATTER;
        static {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.GERMAN);
            symbols.setGroupingSeparator('.');
            LEVEL_FORMATTER = new DecimalFormat("#,###", symbols);
        }

        /**
         * Upper bound for computeFinalDurability, which keeps its results inside int range.
         */
        public static final int MAX_DURABILITY_CAP = 1_000_000_000;

        public static int getUpgradeLevel(class_1799 stack) {
            long lvl = getUpgradeLevelLong(stack);
            // Large stored levels clamp to Integer.MAX_VALUE instead of wrapping.
            return (int) Math.min(Integer.MAX_VALUE, lvl);
        }

        public static long getUpgradeLevelLong(class_1799 stack) {
            // The level lives only in the lore. The first line containing 'Upgrade Level: +' is
            // parsed from the text after its first '+', with dots removed, so '+1.234' gives 1234.
            // No lore, no such line, or text that is not a number or exceeds a long all yield 0.
            class_9290 currentLore = stack.method_57824(class_9334.field_49632);
            if (currentLore != null) {
                for (class_2561 line : currentLore.comp_2400()) {
                    String lineText = line.getString();
                    if (lineText.contains("Upgrade Level: +")) {
                        try {
                            String numStr = lineText.substring(lineText.indexOf("+") + 1).trim().replace(".", "");
                            return Long.parseLong(numStr);
                        } catch (NumberFormatException e) {
                            return 0;
                        }
                    }
                }
            }
            return 0;
        }

        public static void setUpgradeLevel(class_1799 stack, int newLevel) {
            setUpgradeLevelLong(stack, newLevel);
        }

        private static String formatLevel(long value) {
            return LEVEL_FORMATTER.format(value);
        }

        public static void setUpgradeLevelLong(class_1799 stack, long newLevel) {
            // Negative levels, which come from a long sum that wrapped, are saturated to
            // Long.MAX_VALUE.
            if (newLevel < 0) newLevel = Long.MAX_VALUE;

            // Get existing lore or create a new one
            class_9290 currentLore = stack.method_57825(class_9334.field_49632, class_9290.field_49340);
            List<class_2561> lines = new ArrayList<>(currentLore.comp_2400());

            int levelLineIndex = -1;
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).getString().contains("Upgrade Level: +")) {
                    levelLineIndex = i;
                    break;
                }
            }

            // The line must keep the exact 'Upgrade Level: +' marker that both lookups search for;
            // changing it would leave levels already on items unreadable.
            class_2561 newLevelText = class_2561.method_43470("§eUpgrade Level: +" + formatLevel(newLevel));

            if (levelLineIndex != -1) {
                // Update existing line
                lines.set(levelLineIndex, newLevelText);
            } else {
                // Add new line to end of lore
                lines.add(newLevelText);
            }

            stack.method_57379(class_9334.field_49632, new class_9290(lines));
        }

        /**
         * Slots 1 to 8 may be partly empty. A single non-empty slot holding another item, or a
         * level below 1, rejects the whole set with an empty list. All-empty slots also give an
         * empty list, so isMergeUpgrade needs at least one fodder stack.
         */
        public static List<Integer> getMergeFodderSlots(class_1263 inventory, class_1799 centerItem) {
            List<Integer> slots = new ArrayList<>();
            for (int i = 1; i <= 8; i++) {
                class_1799 stack = inventory.method_5438(i);
                if (!stack.method_7960()) {
                    if (stack.method_7909() != centerItem.method_7909() || getUpgradeLevelLong(stack) < 1) {
                        return new ArrayList<>();
                    }
                    slots.add(i);
                }
            }
            return slots;
        }

        public static void applyStatUpgrade(class_1799 stack) {
            // Levels at or below 0 are treated as 1 here.
            long currentLevel = Math.max(1, getUpgradeLevelLong(stack));

            // The item's registry path picks the branch by substring. Horse and wolf armor are
            // tested before the generic armor words, and everything else is handled as a tool.
            String itemId = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
            boolean isArmorItem = itemId.contains("helmet") || itemId.contains("chestplate")
                    || itemId.contains("leggings") || itemId.contains("boots")
                    || itemId.contains("horse_armor") || itemId.contains("wolf_armor");

            // For armor items, replace existing modifiers with custom ones
            // For tools, scale the base attack damage and keep the other modifiers unchanged
            class_9285.class_9286 builder;
            
            // Each armor branch starts from a new empty builder, so the written component holds
            // only what that branch adds. An unrecognized material or slot adds nothing.
            if (itemId.contains("horse_armor")) {
                // Handle horse armor
                applyHorseArmorStats(stack, itemId, currentLevel, builder = class_9285.method_57480());
            } else if (itemId.contains("wolf_armor")) {
                // Handle wolf armor
                applyWolfArmorStats(stack, itemId, currentLevel, builder = class_9285.method_57480());
            } else if (isArmorItem) {
                // Handle player armor - clear existing and add custom modifiers
                applyPlayerArmorStats(stack, itemId, currentLevel, builder = class_9285.method_57480());
            } else {
                // For tools (swords, axes, etc.) - preserve base and only upgrade damage
                class_9285 baseModifiers = stack.method_7909().method_57347().method_57829(class_9334.field_49636);
                // Modifiers come from the item's default components, not from the stack. Each call
                // therefore scales from the unupgraded values, and repeated upgrades do not
                // compound. Without defaults the stack is left as it is.
                if (baseModifiers == null || baseModifiers.comp_2393().isEmpty()) return; // No base attributes, nothing to upgrade

                builder = class_9285.method_57480();
                
                for (class_9285.class_9287 entry : baseModifiers.comp_2393()) {
                    class_6880<class_1320> attribute = entry.comp_2395();
                    class_1322 modifier = entry.comp_2396();
                    class_9274 slot = entry.comp_2397();

                    double baseValue = modifier.comp_2449();
                    double finalValue = baseValue;

                    String attrPath = "";
                    try {
                        // The attribute path comes from its registry key. With no key, or if
                        // reading it throws, the path is empty and the modifier is copied
                        // unchanged.
                        attrPath = attribute.method_40230().map(k -> k.method_29177().method_12832()).orElse("");
                    } catch (Exception e) {
                        // Ignore error
                    }

                    if (attrPath.contains("attack_damage")) {
                        // Minecraft ADDS the base damage (usually 1.0 for most tools) to whatever we return.
                        double trueBaseDamage = baseValue + 1.0;
                        // E.g. a modifier of 5.0 at level 1 gives a true base of 6.0, which scales
                        // to 12.0 and is stored as 11.0.
                        double trueFinalDamage = computeFinalValue(trueBaseDamage, currentLevel);
                        finalValue = trueFinalDamage - 1.0;
                    } else if (attrPath.contains("attack_speed")) {
                        // Keep vanilla attack speed unchanged (only modify damage);
                        finalValue = baseValue;
                    }

                    // Preserve original operation and ID
                    class_1322 newMod = new class_1322(modifier.comp_2447(), finalValue, modifier.comp_2450());
                    // Each copied modifier keeps the id, operation and slot of the default entry.
                    builder.method_57487(attribute, newMod, slot);
                }
            }

            // Overwrites the stack's attribute modifier component with the built list.
            stack.method_57379(class_9334.field_49636, builder.method_57486());
        }

        private static double computeFinalValue(double baseValue, long currentLevel) {
            // Multiplies the base by 1 plus the total number of digits written from 1 to the
            // level. With k digits this is (n + 1) * k - (10^k - 1) / 9. E.g. level 12: k = 2, 13
            // * 2 - 11 = 15, so a base of 3.0 becomes 48.0. Level 1 doubles the base.
            if (currentLevel <= 0) return baseValue;
            double level = currentLevel;
            double digits = Math.floor(Math.log10(level)) + 1.0; // k = number of digits
            double pow10 = Math.pow(10.0, digits);
            double digitTotal = ((level + 1.0) * digits) - ((pow10 - 1.0) / 9.0);
            double result = baseValue + baseValue * digitTotal; // final computed value
            // Results that are not finite or exceed the float range are capped at Float.MAX_VALUE.
            if (Double.isNaN(result) || Double.isInfinite(result) || result > Float.MAX_VALUE) return Float.MAX_VALUE;
            return result;
        }

        public static int computeFinalDurability(int baseDurability, long currentLevel) {
            // A base of 64 gains half its base per level, so 64 at level 3 gives 160. Any other
            // base gains the larger of the level or 10% of base times level: 250 at level 4 gives
            // 350, and 5 at level 3 gives 8. Both are capped at MAX_DURABILITY_CAP before the int
            // cast.
            if (baseDurability == 64) {
                double res = baseDurability + ((double) baseDurability * currentLevel / 2.0);
                return (int) Math.min(MAX_DURABILITY_CAP, res);
            } else {
                double result = baseDurability + Math.max(currentLevel, (double) baseDurability * currentLevel * 0.1);
                return (int) Math.min(MAX_DURABILITY_CAP, result);
            }
        }

        private static void applyPlayerArmorStats(class_1799 stack, String itemId, long currentLevel, class_9285.class_9286 builder) {
            // Determine armor material and type
            String material = "";
            // Material is found by substring in this order, so the first match wins.
            if (itemId.contains("leather")) material = "leather";
            else if (itemId.contains("golden") || itemId.contains("gold")) material = "gold";
            else if (itemId.contains("chainmail")) material = "chainmail";
            else if (itemId.contains("iron")) material = "iron";
            else if (itemId.contains("diamond")) material = "diamond";
            else if (itemId.contains("netherite")) material = "netherite";
            else return; // Unknown material

            // Determine slot type and base values
            String slotType = "";
            class_9274 slot = null;
            double baseArmor = 0.0;
            double baseToughness = 0.0;

            if (itemId.contains("helmet")) {
                slotType = "helmet";
                slot = class_9274.field_49223;
            } else if (itemId.contains("chestplate")) {
                slotType = "chestplate";
                slot = class_9274.field_49222;
            } else if (itemId.contains("leggings")) {
                slotType = "leggings";
                slot = class_9274.field_49221;
            } else if (itemId.contains("boots")) {
                slotType = "boots";
                slot = class_9274.field_49220;
            } else return; // Unknown slot

            // Look up base armor and toughness values
            baseArmor = getBaseArmor(material, slotType);
            baseToughness = getBaseToughness(material);

            // Calculate upgraded values
            double finalArmor = computeFinalValue(baseArmor, currentLevel);

            // Add custom armor modifier
            class_1322 armorMod = new class_1322(
                class_2960.method_60655("ralrara", "armor_bonus_" + slotType),
                finalArmor,
                class_1322.class_1323.field_6328
            );
            // Only the armor value scales with level. Toughness and netherite knockback resistance
            // are added at their base values, all on the slot picked above.
            builder.method_57487(class_5134.field_23724, armorMod, slot);

            // Add custom armor toughness modifier (if applicable)
            if (baseToughness > 0) {
                class_1322 toughnessMod = new class_1322(
                    class_2960.method_60655("ralrara", "toughness_bonus_" + slotType),
                    baseToughness,
                    class_1322.class_1323.field_6328
                );
                builder.method_57487(class_5134.field_23725, toughnessMod, slot);
            }

            // Handle netherite knockback resistance
            if (material.equals("netherite")) {
                double baseKnockback = 0.1; // Base netherite knockback resistance
                class_1322 knockbackMod = new class_1322(
                    class_2960.method_60655("ralrara", "knockback_resist_" + slotType),
                    baseKnockback, // Keep vanilla knockback unchanged
                    class_1322.class_1323.field_6328
                );
                builder.method_57487(class_5134.field_23718, knockbackMod, slot);
            }
        }

        private static void applyHorseArmorStats(class_1799 stack, String itemId, long currentLevel, class_9285.class_9286 builder) {
            String material = "";
            // Iron is checked before gold, and 'gold' also matches the golden item. Unknown
            // material adds nothing. Bases are leather 3, iron 5, gold 7 and diamond 11.
            if (itemId.contains("leather")) material = "leather";
            else if (itemId.contains("iron")) material = "iron";
            else if (itemId.contains("gold")) material = "gold";
            else if (itemId.contains("diamond")) material = "diamond";
            else return; // Unknown material

            double baseArmor = 0.0;
            switch (material) {
                case "leather": baseArmor = 3.0; break;
                case "iron": baseArmor = 5.0; break;
                case "gold": baseArmor = 7.0; break;
                case "diamond": baseArmor = 11.0; break;
            }

            // E.g. iron at level 12 gives 5 + 5 * 15 = 80.
            double finalArmor = computeFinalValue(baseArmor, currentLevel);

            // Add custom horse armor modifier
            builder.method_57487(class_5134.field_23724,
                new class_1322(
                    class_2960.method_60655("ralrara", "horse_armor"),
                    finalArmor,
                    class_1322.class_1323.field_6328
                ), class_9274.field_50127);
        }

        private static void applyWolfArmorStats(class_1799 stack, String itemId, long currentLevel, class_9285.class_9286 builder) {
            // Base wolf armor value
            double baseArmor = 11.0;
            // The id and material are not read, so every wolf armor starts from 11; at level 1
            // that becomes 22.
            double finalArmor = computeFinalValue(baseArmor, currentLevel);

            // Add custom wolf armor modifier
            builder.method_57487(class_5134.field_23724,
                new class_1322(
                    class_2960.method_60655("ralrara", "wolf_armor"),
                    finalArmor,
                    class_1322.class_1323.field_6328
                ), class_9274.field_50127);
        }

        /**
         * Diamond and netherite share one row. Unknown inputs give 0.0, which computeFinalValue
         * keeps at 0.
         */
        private static double getBaseArmor(String material, String slot) {
            // Base armor values per material and slot
            switch (material) {
                case "leather":
                    return switch (slot) {
                        case "helmet" -> 1.0;
                        case "chestplate" -> 3.0;
                        case "leggings" -> 2.0;
                        case "boots" -> 1.0;
                        default -> 0.0;
                    };
                case "chainmail":
                    return switch (slot) {
                        case "helmet" -> 2.0;
                        case "chestplate" -> 5.0;
                        case "leggings" -> 4.0;
                        case "boots" -> 1.0;
                        default -> 0.0;
                    };
                case "iron":
                    return switch (slot) {
                        case "helmet" -> 2.0;
                        case "chestplate" -> 6.0;
                        case "leggings" -> 5.0;
                        case "boots" -> 2.0;
                        default -> 0.0;
                    };
                case "gold":
                    return switch (slot) {
                        case "helmet" -> 2.0;
                        case "chestplate" -> 5.0;
                        case "leggings" -> 3.0;
                        case "boots" -> 1.0;
                        default -> 0.0;
                    };
                case "diamond":
                case "netherite":
                    return switch (slot) {
                        case "helmet" -> 3.0;
                        case "chestplate" -> 8.0;
                        case "leggings" -> 6.0;
                        case "boots" -> 3.0;
                        default -> 0.0;
                    };
                default: return 0.0;
            }
        }

        /**
         * Only diamond and netherite have toughness; a 0 result means no toughness modifier is
         * added.
         */
        private static double getBaseToughness(String material) {
            // Armor toughness values per material
            switch (material) {
                case "diamond": return 2.0;
                case "netherite": return 3.0;
                default: return 0.0; // Other materials don't have toughness
            }
        }

        /**
         * All eight surrounding slots must be filled with a valid material. Stack size is not
         * checked, since only one item per slot is consumed.
         */
        public static boolean hasAllMaterials(class_1263 inventory, class_1799 centerItem) {
            for (int i = 1; i <= 8; i++) {
                class_1799 stack = inventory.method_5438(i);
                if (stack.method_7960() || !isValidMaterialForEquipment(centerItem, stack)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Support depends only on substrings of the registry path, so any item whose id contains
         * one of these words passes.
         */
        public static boolean isSupportedEquipment(class_1799 centerItem) {
            String itemId = class_7923.field_41178.method_10221(centerItem.method_7909()).method_12832();

            // Supported items:
            // 1. Wooden: swords, pickaxes, axes, shovels, hoes
            // 2. Stone: swords, pickaxes, axes, shovels, hoes
            // 3. Leather: pieces
            // 4. Iron: swords, pickaxes, axes, shovels, hoes, pieces
            // 5. Gold: swords, pickaxes, axes, shovels, hoes, pieces
            // 6. Diamond: swords, pickaxes, axes, shovels, hoes, pieces
            // 7. Netherite: swords, pickaxes, axes, shovels, hoes, pieces
            // 8. Wolf armor (item "wolf_armor")
            // 9. Horse armor, matched through its material name
            // 10. Trident
            // 11. Mace

            return itemId.contains("wooden") || itemId.contains("wood") ||
                   itemId.contains("stone") ||
                   itemId.contains("leather") ||
                   itemId.contains("iron") ||
                   itemId.contains("gold") || itemId.contains("golden") ||
                   itemId.contains("diamond") ||
                   itemId.contains("netherite") ||
                   itemId.contains("wolf_armor") ||
                   itemId.contains("trident") ||
                   itemId.contains("mace");
        }

        private static boolean isValidMaterialForEquipment(class_1799 centerItem, class_1799 materialStack) {
            if (centerItem.method_7960() || materialStack.method_7960()) {
                return false;
            }

            // Branches follow the same order as getMaterialHintName, so the accepted material and
            // the failure hint come from the same branch. The first matching word decides, e.g.
            // 'wood' is tested before 'stone'.
            String itemId = class_7923.field_41178.method_10221(centerItem.method_7909()).method_12832();

            // Check wooden items
            if (itemId.contains("wooden") || itemId.contains("wood")) {
                // Wooden items accept any item in one item tag, the one the 'Any Planks' hint
                // names.
                return materialStack.method_31573(class_3489.field_15537);
            }

            // Check stone items
            if (itemId.contains("stone")) {
                // Stone items accept either of two items, the pair named in the stone hint.
                return materialStack.method_31574(class_1802.field_20412) || materialStack.method_31574(class_1802.field_29025);
            }

            // Check leather items
            if (itemId.contains("leather")) {
                return materialStack.method_31574(class_1802.field_8745);
            }

            // Check iron items
            if (itemId.contains("iron")) {
                return materialStack.method_31574(class_1802.field_8620);
            }

            // Check gold items
            if (itemId.contains("gold") || itemId.contains("golden")) {
                return materialStack.method_31574(class_1802.field_8695);
            }

            // Check diamond items
            if (itemId.contains("diamond")) {
                return materialStack.method_31574(class_1802.field_8477);
            }

            // Check netherite items
            if (itemId.contains("netherite")) {
                return materialStack.method_31574(class_1802.field_22020);
            }

            // Check wolf armor (item wolf_armor)
            if (itemId.contains("wolf_armor")) {
                return materialStack.method_31574(class_1802.field_47830) || materialStack.method_31574(class_1802.field_27022);
            }

            // Check trident
            if (itemId.contains("trident")) {
                return materialStack.method_31574(class_1802.field_8864);
            }

            // Check mace
            if (itemId.contains("mace")) {
                return materialStack.method_31574(class_1802.field_49821);
            }

            // Items matching none of the words accept no material.
            return false;
        }

        /**
         * Gives the material name for the failure message, with 'Suitable Material' as the
         * fallback.
         */
        public static String getMaterialHintName(class_1799 centerItem) {
            String itemId = class_7923.field_41178.method_10221(centerItem.method_7909()).method_12832();
            if (itemId.contains("wooden") || itemId.contains("wood")) return "Any Planks";
            if (itemId.contains("stone")) return "Cobblestone or Cobbled Deepslate";
            if (itemId.contains("leather")) return "Leather";
            if (itemId.contains("iron")) return "Iron Ingot";
            if (itemId.contains("gold") || itemId.contains("golden")) return "Gold Ingot";
            if (itemId.contains("diamond")) return "Diamond";
            if (itemId.contains("netherite")) return "Netherite Ingot";
            if (itemId.contains("wolf_armor")) return "Armadillo Scute or Copper Ingot";
            if (itemId.contains("trident")) return "Nautilus Shell";
            if (itemId.contains("mace")) return "Breeze Rod";
            return "Suitable Material";
        }

        /**
         * Assumes slots 1 to 8 each hold at least one item. Each slot loses one item, a drained
         * slot is reset to the empty stack, and the inventory is marked changed once at the end.
         */
        public static void consumeMaterials(class_1263 inventory) {
            for (int i = 1; i <= 8; i++) {
                class_1799 stack = inventory.method_5438(i);
                stack.method_7934(1);
                if (stack.method_7960()) {
                    inventory.method_5447(i, class_1799.field_8037);
                }
            }
            inventory.method_5431();
        }
    }
}
