/*
 * Opens the mod's screens on the test client and checks drawn texts, colours, bar widths and
 * button states, then presses buttons and checks what the server stored. Helpers find buttons by
 * label, count background fills and render at a chosen mouse position, which drives the tooltip
 * checks.
 */
package com.ralrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrara.client.ClientSkillData;
import com.ralrara.client.JobsScreen;
import com.ralrara.client.SkillClient;
import com.ralrara.jobs.JobAttachments;
import com.ralrara.jobs.JobType;
import com.ralrara.jobs.PlayerJobData;
import com.ralrara.network.JobNetworking;
import com.ralrara.screen.WorldLevelScreen;
import com.ralrara.skill.LevelSystem;
import com.ralrara.skill.ModAttachments;
import com.ralrara.skill.SkillData;
import com.ralrara.world.WorldLevelAttachments;

import java.util.List;

import net.minecraft.HostLog;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class ScreensTest {
    static final class_310 MC = class_310.method_1551();

    static List<class_4185> buttons(String label) {
        // Only class_4185 children whose message matches exactly are kept, in screen order.
        return MC.currentScreen.children.stream().filter(w -> w instanceof class_4185 && w.message.getString().equals(label))
                .map(w -> (class_4185) w).toList();
    }

    static void press(String label) {
        // Presses the first match; a missing label throws.
        buttons(label).get(0).method_25306();
    }

    /** How many times the frame holds the screen background (the stand-in's blur and darkening fill). */
    static long backgrounds(class_332 frame) {
        return frame.drawn.stream().filter(d -> d.color() == 0xC0101010).count();
    }

    /**
     * Returns the texts of one frame rendered at mouse 0,0 after the screen is set.
     */
    static List<String> open(class_437 screen) {
        MC.method_1507(screen);
        return MC.render(0, 0).texts();
    }

    @Test
    void jobsScreenDrawsSevenSyncedCardsAndCloses() {
        TestHost host = TestHost.start();
        PlayerJobData jobs = JobAttachments.get(host.player);
        jobs.addExp(JobType.MINER, 40);
        jobs.setLevel(JobType.HUNTER, 250);
        jobs.setExp(JobType.FARMER, 500);
        JobNetworking.sync(host.player);
        MC.method_1507(new JobsScreen());
        class_332 frame = MC.render(0, 0);
        List<String> t = frame.texts();
        // Miner with 40 EXP at level 1 shows 40/100, Hunter at 250 shows 0/12550 from 100 + 50 ×
        // 249, and its 30.0% Looting matches 0.3% per level capped at 100.
        assertTrue(t.containsAll(List.of("§eMiner & Woodsman §7- §aLevel 1", "§740/100",
                "§bBuff: §fMining Speed +0.3% | Drop +0.3%", "§eHunter §7- §aLevel 250", "§70/12550",
                "§bBuff: §fLooting +30.0%", "§bBuff: §fDurability Save +0.3% | Double Craft +0.0%")), t::toString);
        // Seven Buff lines, one per job card.
        assertEquals(7, t.stream().filter(s -> s.startsWith("§bBuff: ")).count());
        // bars in card order; the over-full Farmer bar stops at 80 px
        assertEquals(List.of("32x5", "0x5", "80x5", "0x5", "0x5", "0x5", "0x5"), frame.drawn.stream()
                .filter(d -> d.color() == 0xFF55FF55).map(class_332.Drawn::text).toList());
        // one background, under the cards
        List<Integer> colors = frame.drawn.stream().map(class_332.Drawn::color).toList();
        assertEquals(1, backgrounds(frame));
        assertTrue(colors.indexOf(0xC0101010) < colors.indexOf(0xFF55FF55));
        // Close is drawn unscaled
        assertEquals(223, frame.drawn.stream().filter(d -> d.text().equals("Close")).findFirst().orElseThrow().y());
        press("Close");
        assertNull(MC.currentScreen);
    }

    @Test
    void skillsScreenShowsSyncedStatsAndPlusSpendsPointsOnTheServer() {
        TestHost host = TestHost.start();
        host.command("navneitskill set Steve hp 5");
        host.command("navneitskill set Steve points 3");
        List<String> t = open(new SkillClient());
        // Max HP is 20 + 5, AGI shows against its cap of 100, and 16 lines match the stat label
        // pattern.
        assertTrue(t.containsAll(List.of("Lv. 0  XP 0/" + LevelSystem.xpRequired(0) + "  Points: 3", "HP: 5", "Max HP: 25.0", "AGI: 0/100")),
                t::toString);
        assertEquals(16, t.stream().filter(s -> s.matches("[A-Z]{2,3}: \\d+(/100)?")).count());
        ((class_342) MC.currentScreen.children.get(0)).method_1852("5");
        buttons("+").get(0).method_25306();
        SkillData d = ModAttachments.get(host.player);
        assertEquals(8, d.hp);
        assertEquals(0, d.points);
        assertEquals(28.0, host.player.method_45325(class_5134.field_23716));
        assertTrue(MC.render(0, 0).texts().contains("HP: 8"));
    }

    @Test
    void cappedStatsDisableTheirPlusAndDerivedValuesFollowTheStats() {
        TestHost host = TestHost.start();
        for (String s : List.of("hp 2000000000", "agi 100", "crt 100", "crd 50", "dbs 99", "hgr 7", "ddg 100"))
            host.command("navneitskill set Steve " + s);
        List<String> t = open(new SkillClient());
        // The HP line is two billion plus 20; crt 100 shows 15.00%, crd 50 shows 150%, dbs 99
        // shows 9.90% and ddg 100 shows 5.00%.
        assertTrue(t.containsAll(List.of("Max HP: 2000000020.0", "Speed: 0.200", "Crit Chance: 15.00%",
                "Crit Dmg: 150%", "Double Strike: 9.90%", "Hunger: 7/100", "AGI: 100/100",
                "Death Dmg: 5.00%")), t::toString);
        List<class_4185> plus = buttons("+");
        // The HP button at index 0 stays on at two billion, while indexes 3 and 6 are off,
        // matching capped stats.
        assertTrue(plus.get(0).field_22763);
        assertFalse(plus.get(3).field_22763);
        assertTrue(plus.get(8).field_22763);
        assertFalse(plus.get(6).field_22763);
    }

    @Test
    void amountFieldTakesOnlyDigitsUpToNineCharacters() {
        TestHost.start();
        MC.method_1507(new SkillClient());
        class_342 field = (class_342) MC.currentScreen.children.get(0);
        // The field starts at 1; letters, a sign, a space or a decimal point each leave it
        // unchanged, and 11 digits are cut to the first 9.
        assertEquals("1", field.method_1882());
        for (String bad : List.of("12a", "-5", " 7", "1.5")) field.method_1852(bad);
        assertEquals("1", field.method_1882());
        field.method_1852("12345678901");
        assertEquals("123456789", field.method_1882());
    }

    @Test
    void emptyOrZeroAmountSendsNothing() {
        TestHost host = TestHost.start();
        MC.method_1507(new SkillClient());
        class_342 field = (class_342) MC.currentScreen.children.get(0);
        // No new host log line and the single starting point kept show that nothing reached the
        // server for blank, 0 or 000.
        int lines = HostLog.LINES.size();
        for (String amount : List.of("", "0", "000")) {
            field.method_1852(amount);
            buttons("+").get(0).method_25306();
        }
        assertEquals(lines, HostLog.LINES.size());
        assertEquals(1, ModAttachments.get(host.player).points);
    }

    @Test
    void worldLevelConfirmStoresTheTierAndTheServerAnswers() {
        TestHost host = TestHost.start();
        // The stored tier starts at 2.
        assertTrue(open(new WorldLevelScreen()).contains("- Difficulty: §eTier 2"));
        assertEquals(1, backgrounds(MC.render(0, 0)));
        press("4. Endless");
        List<String> t = MC.render(0, 0).texts();
        // After choosing Endless, the current tier 2 and the picked tier 4 show side by side, with
        // reward 5.0x.
        assertTrue(t.containsAll(List.of("- Difficulty: §eTier 2", "- Difficulty: §aTier 4", "- Reward: §b5.0x",
                "- Mob Limit: §cEndless")), t::toString);
        press("Confirm Changes");
        assertNull(MC.currentScreen);
        // Confirm closes the screen and tier 4 is stored on both the client and the server player,
        // followed by a chat line.
        assertEquals(4, MC.field_1724.getAttached(WorldLevelAttachments.PLAYER_WORLD_LEVEL).getDifficulty());
        assertEquals(4, host.player.getAttached(WorldLevelAttachments.PLAYER_WORLD_LEVEL).getDifficulty());
        assertEquals("[chat] §aWorld Level đã cập nhật: §eDifficulty Cấp 4", HostLog.LINES.get(HostLog.LINES.size() - 1));
    }

    @Test
    void worldLevelScreenStartsFromTheStoredTierAndShowsWorldDays() {
        TestHost host = TestHost.start();
        open(new WorldLevelScreen());
        press("0. Heaven");
        press("Confirm Changes");
        // 250,000 ticks over 24,000 per day shows as 10 whole days.
        host.server.overworld.timeOfDay = 250000;
        host.server.tick();
        List<String> t = open(new WorldLevelScreen());
        assertTrue(t.containsAll(List.of("- World Days: §e10 days", "- Current Grow: §b20% (0.2)", "- Difficulty: §eTier 0",
                "- Difficulty: §aTier 0", "- Reward: §b1.0x", "- Mob Limit: §c0.5 Player")), t::toString);
        // The reopened screen starts from the stored tier 0 rather than 2, so confirming keeps 0.
        press("Confirm Changes");
        assertEquals(0, host.player.getAttached(WorldLevelAttachments.PLAYER_WORLD_LEVEL).getDifficulty());
    }

    @Test
    void inventoryIconButtonsOpenTheThreeScreens() {
        TestHost.start();
        List<Class<?>> opened = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            MC.method_1507(new class_490(MC.field_1724));
            // The three icon buttons have empty labels and open the skill, jobs and world screens
            // in order.
            List<class_4185> icons = buttons("");
            assertEquals(3, icons.size());
            icons.get(i).method_25306();
            opened.add(MC.currentScreen.getClass());
        }
        assertEquals(List.of(SkillClient.class, JobsScreen.class, WorldLevelScreen.class), opened);
    }

    @Test
    void inventoryTooltipShowsOnlyForTheHoveredIcon() {
        TestHost.start();
        MC.method_1507(new class_490(MC.field_1724));
        // icons at x 129, 151, 173 and y 16 on the 427x240 screen
        assertEquals(List.of("Skills"), tooltips(130, 17));
        assertEquals(List.of("Jobs"), tooltips(152, 35));
        assertEquals(List.of("World"), tooltips(192, 20));
        // x 150 lies just before the second icon at 151 and outside the first, so no tooltip
        // shows; the frame draws three item icons.
        assertEquals(List.of(), tooltips(150, 20));
        assertEquals(3, MC.render(0, 0).drawn.stream().filter(d -> d.kind().equals("item")).count());
    }

    static List<String> tooltips(int x, int y) {
        // Returns the tooltip texts of one frame rendered with the mouse at x, y.
        return MC.render(x, y).drawn.stream().filter(d -> d.kind().equals("tooltip")).map(class_332.Drawn::text).toList();
    }
}
