/*
 * Tests the upgrading table: its crafting recipe, opening its menu by using the block, the client
 * screen's Upgrade button, upgrades, merges, durability and attribute modifiers, and slot moves.
 * Tests that need the menu call open(), which places the table, uses it and keeps the handler the
 * player then has open. put and at write and read that handler's slots. press clicks the screen's
 * Upgrade button and returns the last log line it printed. Slot 0 takes the item to upgrade and
 * slots 1 to 8 the materials or fodder.
 */
package com.ralrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrara.recipe.CraftingRecipeHelper;
import com.ralrara.registry.ModBlocks;
import com.ralrara.screen.UpgradingScreen;
import com.ralrara.screen.UpgradingScreenHandler;
import com.ralrara.screen.UpgradingScreenHandler.UpgradeHelper;

import java.util.List;

import net.minecraft.HostLog;
import net.minecraft.class_1538;
import net.minecraft.class_1714;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2653;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_7923;
import net.minecraft.class_9285;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class UpgradingTest {
    /**
     * Shown both when fewer than eight diamonds are present and when fodder doesn't match, so both
     * paths yield one message.
     */
    private static final String NEED_DIAMOND = "[action bar] §cYou need 8 Diamond OR matching equipment with upgrade levels to merge!";
    private TestHost host;
    private UpgradingScreenHandler handler;

    private static class_1799 stack(String path, int count) {
        return new class_1799(class_7923.field_41178.get(class_2960.method_60656(path)), count);
    }

    /**
     * One item with its upgrade level written through UpgradeHelper, as fodder or as a starting
     * item.
     */
    private static class_1799 leveled(String path, long level) {
        class_1799 s = stack(path, 1);
        UpgradeHelper.setUpgradeLevelLong(s, level);
        return s;
    }

    private static List<String> lore(class_1799 s) {
        return s.method_57824(class_9334.field_49632).comp_2400().stream().map(class_2561::getString).toList();
    }

    private static List<String> mods(class_1799 s) {
        // Each modifier as "id=amount", so the checks compare ids and values in order.
        return s.method_57824(class_9334.field_49636).comp_2393().stream().map(class_9285.class_9287::comp_2396)
                .map(m -> m.comp_2447() + "=" + m.comp_2449()).toList();
    }

    private void open() {
        host = TestHost.start();
        class_2338 pos = new class_2338(0, 64, 0);
        host.server.overworld.blocks.put(pos, new class_2680(ModBlocks.UPGRADING_TABLE));
        host.player.useBlock(pos);
        // The cast fails the test if using the block opened any other handler.
        handler = (UpgradingScreenHandler) host.player.field_7512;
    }

    private void put(int slot, class_1799 s) {
        handler.field_7761.get(slot).method_53512(s);
    }

    private class_1799 at(int slot) {
        return handler.field_7761.get(slot).method_7677();
    }

    private UpgradingScreen screen() {
        return (UpgradingScreen) class_310.method_1551().currentScreen;
    }

    private String press() {
        int before = HostLog.LINES.size();
        // orElseThrow fails the test if the screen has no button labelled Upgrade; an empty string
        // means the press printed nothing.
        screen().children.stream().filter(c -> c.message.getString().equals("Upgrade")).map(c -> (class_4185) c)
                .findFirst().orElseThrow().method_25306();
        return HostLog.LINES.size() > before ? HostLog.LINES.get(HostLog.LINES.size() - 1) : "";
    }

    @Test
    void craftingGridMakesTheTable() {
        TestHost host = TestHost.start();
        class_1714 grid = new class_1714(7, host.player.method_31548());
        for (int i = 0; i < 9; i++) {
            // Center index 4 takes field_8137, the other even indexes field_22020 and the odd ones
            // field_41946.
            class_1792 item = i == 4 ? class_1802.field_8137 : i % 2 == 0 ? class_1802.field_22020 : class_1802.field_41946;
            grid.input.method_5447(i, new class_1799(item));
        }
        class_1799 out = grid.result.method_5438(0);
        assertEquals("ralrara:upgrading_table", String.valueOf(class_7923.field_41178.method_10221(out.method_7909())));
        List<Object> packets = host.player.field_13987.packets;
        // The result must also have been sent to the player, as the last packet, holding the same
        // stack object.
        assertSame(out, ((class_2653) packets.get(packets.size() - 1)).stack());
        assertSame(out.method_7909(), CraftingRecipeHelper.getResult(grid.input).method_7909());
        // Changing the center breaks the pattern, and both the grid and the helper must then give
        // an empty result.
        grid.input.method_5447(4, new class_1799(class_1802.field_22020));
        assertTrue(grid.result.method_5438(0).method_7960());
        assertTrue(CraftingRecipeHelper.getResult(grid.input).method_7960());
    }

    @Test
    void usingTheTableOpensTheScreenAndUpgradeCostsOneLevel() {
        open();
        class_332 frame = class_310.method_1551().render(0, 0);
        assertTrue(frame.texts().containsAll(List.of("Upgrading Table", "Upgrade")));
        assertEquals(1, ScreensTest.backgrounds(frame));
        class_1799 sword = stack("iron_sword", 1);
        // Damaged by 100, so the reset to 0 after the upgrade is visible.
        sword.method_7974(100);
        put(0, sword);
        // Two ingots per slot, so each slot losing exactly one shows as 1 left.
        for (int i = 1; i <= 8; i++) put(i, stack("iron_ingot", 2));
        // field_7520 goes from 3 to 2: one upgrade costs one level.
        host.player.field_7520 = 3;
        assertEquals("[action bar] §aEquipment upgraded successfully!", press());
        assertEquals(2, host.player.field_7520);
        assertEquals(1, at(8).method_7947());
        assertEquals(List.of("§eUpgrade Level: +1"), lore(at(0)));
        assertEquals(0, at(0).method_7919());
        assertEquals(List.of("minecraft:base_attack_damage=13.0"), mods(at(0)));
        // The upgrade must also add a cosmetic class_1538 entity to the world.
        assertTrue(host.server.overworld.entities.stream().anyMatch(e -> e instanceof class_1538 l && l.cosmetic));
    }

    @Test
    void armorUpgradeKeepsOtherLoreAndTooltipShowsRaisedStats() {
        open();
        class_1799 plate = stack("netherite_chestplate", 1);
        // Lore already holding "Upgrade Level: +11" without color: it is read as 11, and the other
        // line must be kept.
        plate.method_57379(class_9334.field_49632, new class_9290(List.of(class_2561.method_43470("Forged"), class_2561.method_43470("Upgrade Level: +11"))));
        put(0, plate);
        for (int i = 1; i <= 8; i++) put(i, stack("netherite_ingot", 1));
        host.player.field_7520 = 1;
        press();
        class_1799 up = at(0);
        assertEquals(List.of("Forged", "§eUpgrade Level: +12"), lore(up));
        assertEquals(List.of("ralrara:armor_bonus_chestplate=128.0", "ralrara:toughness_bonus_chestplate=3.0",
                "ralrara:knockback_resist_chestplate=0.1"), mods(up));
        // The raised maximum durability is 792; after 92 damage the tooltip shows 700 / 792.
        assertEquals(792, up.method_7936());
        up.method_7974(92);
        List<String> tip = up.method_7950(null, host.player, null).stream().map(class_2561::getString).toList();
        // The percentage uses a comma decimal, as in "+10,0%".
        assertTrue(tip.containsAll(List.of("🛡 Armor: +128", "🔰 Armor Toughness: +3", "💥 Knockback Resistance: +10,0%", "🔨 Durability: 700 / 792")), tip::toString);
        // Lines starting with "+" or "When" must not be in the tooltip.
        assertFalse(tip.stream().anyMatch(t -> t.startsWith("+") || t.startsWith("When")), tip::toString);
    }

    @Test
    void eachFailedCheckSaysWhyAndChangesNothing() {
        open();
        // Checks run in this order: empty center, unsupported item, materials, then XP level.
        assertEquals("[action bar] §cPlease place the equipment to upgrade in the center slot!", press());
        put(0, stack("field_8137", 1));
        assertEquals("[action bar] §cThis equipment does not support the upgrade system!", press());
        put(0, stack("diamond_sword", 1));
        for (int i = 1; i <= 7; i++) put(i, stack("diamond", 1));
        assertEquals(NEED_DIAMOND, press());
        // An iron ingot as the eighth material doesn't count as a diamond.
        put(8, stack("iron_ingot", 1));
        assertEquals(NEED_DIAMOND, press());
        put(8, stack("diamond", 1));
        // Eight diamonds pass, and the player's field_7520 is still its starting value, so the XP
        // check refuses.
        assertEquals("[action bar] §cRequires at least 1 XP Level to perform this!", press());
        // Refusals consume nothing and write no lore.
        assertEquals(1, at(8).method_7947());
        assertNull(at(0).method_57824(class_9334.field_49632));
    }

    @Test
    void mergeAddsFodderLevelsAndSaturates() {
        open();
        host.player.field_7520 = 5;
        put(0, leveled("diamond_sword", 2));
        put(1, leveled("diamond_sword", 3));
        // Fodder without a level can't be merged, nor can a different item type below, so both get
        // NEED_DIAMOND.
        put(2, stack("diamond_sword", 1));
        assertEquals(NEED_DIAMOND, press());
        put(2, leveled("iron_sword", 9));
        assertEquals(NEED_DIAMOND, press());
        // 2 + 3 + 1000 = 1005, shown as "+1.005" with dot grouping; both fodder slots are emptied.
        put(2, leveled("diamond_sword", 1000));
        assertEquals("[action bar] §aEquipment merged successfully!", press());
        assertEquals(List.of("§eUpgrade Level: +1.005"), lore(at(0)));
        assertTrue(at(1).method_7960() && at(2).method_7960());
        // Long.MAX_VALUE − 1 plus 5 must stop at Long.MAX_VALUE instead of wrapping.
        UpgradeHelper.setUpgradeLevelLong(at(0), Long.MAX_VALUE - 1);
        put(3, leveled("diamond_sword", 5));
        press();
        assertEquals(List.of("§eUpgrade Level: +9.223.372.036.854.775.807"), lore(at(0)));
        // A lore level of "-5": merging fodder 4 gives 4, as if the center had no level.
        at(0).method_57379(class_9334.field_49632, new class_9290(List.of(class_2561.method_43470("Upgrade Level: +-5"))));
        put(3, leveled("diamond_sword", 4));
        press();
        assertEquals(List.of("§eUpgrade Level: +4"), lore(at(0)));
    }

    @Test
    void durabilityAndPetArmorRules() {
        TestHost.start();
        class_1799 wolf = leveled("wolf_armor", 3);
        // Level 3 wolf armor: durability 160 and a single modifier of 44.0.
        UpgradeHelper.applyStatUpgrade(wolf);
        assertEquals(160, wolf.method_7936());
        assertEquals(List.of("ralrara:wolf_armor=44.0"), mods(wolf));
        class_1799 horse = leveled("golden_horse_armor", 1);
        UpgradeHelper.applyStatUpgrade(horse);
        // Golden horse armor at level 1 gets 14.0, while leather at the same level gets 6.0.
        assertEquals(List.of("ralrara:horse_armor=14.0"), mods(horse));
        class_1799 leather = leveled("leather_horse_armor", 1);
        UpgradeHelper.applyStatUpgrade(leather);
        assertEquals(List.of("ralrara:horse_armor=6.0"), mods(leather));
        assertEquals(325, leveled("iron_sword", 3).method_7936());
        // Base 5 at level 3 gives 8.
        assertEquals(8, UpgradeHelper.computeFinalDurability(5, 3));
        // A level of ten billion must stop at MAX_DURABILITY_CAP.
        assertEquals(UpgradeHelper.MAX_DURABILITY_CAP, leveled("iron_sword", 10_000_000_000L).method_7936());
        class_1799 bad = stack("iron_sword", 1);
        bad.method_57379(class_9334.field_49632, new class_9290(List.of(class_2561.method_43470("Upgrade Level: +x"))));
        // An unreadable lore level "+x" leaves the iron sword at its unscaled 250.
        assertEquals(250, bad.method_7936());
    }

    @Test
    void shiftClickMovesAndClosingReturnsTheGrid() {
        open();
        put(0, stack("iron_sword", 1));
        // Quick-moving the center returns the moved stack and empties the slot; the sword lands in
        // inventory slot 8.
        assertEquals(1, handler.method_7601(host.player, 0).method_7947());
        assertTrue(at(0).method_7960());
        assertSame(stack("iron_sword", 1).method_7909(), host.player.method_31548().method_5438(8).method_7909());
        // Handler slot 44 holds that sword, and quick-moving it puts it back in the center.
        handler.method_7601(host.player, 44);
        assertSame(stack("iron_sword", 1).method_7909(), at(0).method_7909());
        put(3, stack("diamond", 5));
        // Closing from the client screen must close the handler and give the grid back: the sword
        // to inventory slot 0 and the 5 diamonds to slot 1.
        screen().method_25419();
        assertNull(host.player.field_7512);
        assertSame(stack("iron_sword", 1).method_7909(), host.player.method_31548().method_5438(0).method_7909());
        assertEquals(5, host.player.method_31548().method_5438(1).method_7947());
        assertTrue(at(0).method_7960() && at(3).method_7960());
    }
}
