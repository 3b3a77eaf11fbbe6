/*
 * Covers the skill config file, turning vanilla experience into skill XP, levels and points,
 * spending points, last stand, what join and respawn send to the client, difficulty changes, and
 * save/load of SkillData. Most tests start a fresh TestHost and set fields of the shared
 * NavNeitSkillConfig.INSTANCE directly. Because that instance and its file carry over between
 * tests, restoreConfig puts back and saves the defaults after each one. Client-side results are
 * read in the same call from ClientSkillData, ClientJobData and the client player's attachment.
 */
package com.ralrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrara.client.ClientJobData;
import com.ralrara.client.ClientSkillData;
import com.ralrara.config.NavNeitSkillConfig;
import com.ralrara.config.NavNeitWorldConfig;
import com.ralrara.jobs.JobAttachments;
import com.ralrara.jobs.JobType;
import com.ralrara.network.ChangeDifficultyPayload;
import com.ralrara.network.SkillPayloads;
import com.ralrara.skill.ExtraStats;
import com.ralrara.skill.LevelSystem;
import com.ralrara.skill.ModAttachments;
import com.ralrara.skill.SkillData;
import com.ralrara.world.PlayerWorldLevelData;
import com.ralrara.world.WorldLevelAttachments;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.HostLog;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SkillsTest {
    /**
     * The file NavNeitSkillConfig reads and writes; tests overwrite it directly to exercise load.
     */
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("RalraRa-Skill.json");
    /**
     * All twenty fields zero; assigned to ClientSkillData.current to blank the client copy, so
     * values seen afterwards must come from a fresh sync.
     */
    private static final SkillPayloads.SyncData ZERO = new SkillPayloads.SyncData(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

    @AfterEach
    void restoreConfig() {
        // Saving as well as replacing matters because load reads the file, and a later test would
        // otherwise pick up this test's values.
        NavNeitSkillConfig.INSTANCE = new NavNeitSkillConfig();
        NavNeitSkillConfig.save();
    }

    private static NavNeitSkillConfig cfg() {
        return NavNeitSkillConfig.INSTANCE;
    }

    private static String lastLine() {
        // Throws if nothing has been logged yet, since index -1 is out of range.
        return HostLog.LINES.get(HostLog.LINES.size() - 1);
    }

    private static int clientDifficulty() {
        // getAttachedOrCreate gives a default attachment when none is set, so this never returns
        // from a null.
        return class_310.method_1551().field_1724.getAttachedOrCreate(WorldLevelAttachments.PLAYER_WORLD_LEVEL).getDifficulty();
    }

    @Test
    void startWritesTheConfigAndLoadKeepsValuesAndFillsMissingKeys() throws IOException {
        TestHost.start();
        // start alone must already have written the defaults, including a revive ratio of 0.2.
        assertTrue(Files.readString(CONFIG).contains("\"lastStandReviveHpRatio\": 0.2"));
        // A partial file: the key it has (capAgi 7) must survive, the missing ones (capLck) take
        // defaults, and load writes the merged result back.
        Files.writeString(CONFIG, "{\"capAgi\": 7}");
        NavNeitSkillConfig.load();
        assertEquals(7, cfg().capAgi);
        assertEquals(100, cfg().capLck);
        assertTrue(Files.readString(CONFIG).contains("\"capLck\": 100"));
    }

    @Test
    void anEmptyOrMalformedConfigFileGivesTheDefaults() throws IOException {
        // An empty file gives defaults and is rewritten with them.
        Files.writeString(CONFIG, "");
        NavNeitSkillConfig.load();
        assertEquals(100, cfg().capAgi);
        assertTrue(Files.readString(CONFIG).contains("\"capAgi\": 100"));
        // One value of the wrong type ("half" for a number) throws out the whole file, so capAgi
        // falls back to 100 instead of keeping 7.
        Files.writeString(CONFIG, "{\"capAgi\": 7, \"blockReduceRatio\": \"half\"}");
        NavNeitSkillConfig.load();
        assertEquals(100, cfg().capAgi);
        // An unterminated object; the test only needs NavNeitWorldConfig.load to return without
        // throwing.
        Files.writeString(CONFIG.resolveSibling("RalraRa-World.json"), "{");
        NavNeitWorldConfig.load();
    }

    @Test
    void experienceGainAddsSkillXpLevelsAndPoints() {
        TestHost host = TestHost.start();
        // With these settings xpRequired(n) is 100 + 50·n. 400 XP pays 100 for level 1 and 150 for
        // level 2, leaving 150, short of the 200 that level 3 costs.
        cfg().xpBaseRequired = 100;
        cfg().xpPerLevel = 50;
        SkillData d = ModAttachments.get(host.player);
        d.hp = 5;
        // The 400 added through method_7255 is only turned into skill XP on the next server tick.
        host.player.method_7255(400);
        host.server.tick();
        assertEquals(2, d.level);
        assertEquals(150, d.xp);
        // 3 points for reaching levels 1 and 2, which fits the count in the levelUps test below.
        assertEquals(3, d.points);
        // hp 5 reapplied gives 25.
        assertEquals(25f, host.player.method_6063());
        // What the client is shown is the cost of the next level: 100 + 50·2 = 200.
        assertEquals(200, ClientSkillData.current.xpRequired());
    }

    @Test
    void spentPointsRaiseStatsAndTheirAttributes() {
        TestHost host = TestHost.start();
        // 60 points, 50 of which are spent below, so 10 must remain.
        ModAttachments.get(host.player).points = 60;
        // Ten points each into stat indexes 0 to 4; each send is handled before the checks that
        // follow.
        for (int i = 0; i < 5; i++) ClientPlayNetworking.send(new SkillPayloads.AddPoint(i, 10));
        // hp 10 reads as 30, the same 20-plus-hp pattern as elsewhere.
        assertEquals(30f, host.player.method_6063());
        assertEquals(1.0, host.player.method_45325(class_5134.field_23724), 1e-9);
        assertEquals(2.0, host.player.method_45325(class_5134.field_23721), 1e-9);
        assertEquals(0.11, host.player.method_45325(class_5134.field_23719), 1e-9);
        assertEquals(0.5, host.player.method_45325(class_5134.field_23726), 1e-9);
        assertEquals(10, ClientSkillData.current.points());
    }

    @Test
    void lastStandRevivesFromALethalHitWhenCertain() {
        TestHost host = TestHost.start();
        // With the cap at 100 percent and lst 100, the revival always triggers.
        cfg().lastStandMaxPercent = 100;
        host.command("navneitskill set Steve lst 100");
        // hp 30 makes the maximum 50, so the default revive ratio of 0.2 gives the 10 health
        // checked below.
        host.command("navneitskill set Steve hp 30");
        // An item the player would drop on death; no item entity may appear, because the hit is
        // survived.
        host.player.loot.add(new class_1799(class_1802.field_8620));
        host.player.method_5643(new class_1282("generic", null), 1000f);
        assertEquals(10f, host.player.method_6032());
        assertTrue(host.player.effects.containsKey(class_1294.field_5907));
        assertEquals("[action bar] §6§lLAST STAND! Hồi sinh!", lastLine());
        assertTrue(host.server.overworld.entities.stream().noneMatch(e -> e instanceof class_1542));
    }

    @Test
    void joinSendsSkillWorldAndJobDataAndSkipsExperienceAlreadyThere() {
        TestHost host = TestHost.start();
        class_3222 p = host.player;
        ModAttachments.get(p).hp = 5;
        p.setAttached(WorldLevelAttachments.PLAYER_WORLD_LEVEL, new PlayerWorldLevelData(4));
        JobAttachments.get(p).setLevel(JobType.MINER, 3);
        // Experience already on the player before the join; the join must take it as the baseline,
        // so the tick adds no skill level.
        p.field_7495 = 50;
        // Calls the join handlers directly, passing the same connection object twice.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(p.field_13987, p.field_13987, host.server);
        host.server.tick();
        assertEquals(0, ModAttachments.get(p).level);
        // Reapplied at join: hp 5 gives 25.
        assertEquals(25f, p.method_6063());
        assertEquals(5, ClientSkillData.current.hp());
        assertEquals(4, clientDifficulty());
        assertEquals(3, ClientJobData.get().getLevel(JobType.MINER));
    }

    @Test
    void respawnCopiesSkillDataResyncsAndReseedsTheBaseline() {
        TestHost host = TestHost.start();
        // A cost of 1000 with none per level means no level-up here, so xp just adds up.
        cfg().xpBaseRequired = 1000;
        cfg().xpPerLevel = 0;
        SkillData old = ModAttachments.get(host.player);
        old.hp = 5;
        JobAttachments.get(host.player).setLevel(JobType.MINER, 3);
        host.player.method_7255(30);
        host.server.tick();
        // Blank every client copy first, so the checks below can only pass through a resync during
        // respawn.
        ClientSkillData.current = ZERO;
        ClientJobData.reset();
        class_310.method_1551().field_1724.setAttached(WorldLevelAttachments.PLAYER_WORLD_LEVEL, new PlayerWorldLevelData(0));
        // method_14556 with false builds a new player object; its SkillData must be a copy, not
        // the old instance.
        class_3222 p = host.server.method_3760().method_14556(host.player, false);
        assertNotSame(old, ModAttachments.get(p));
        assertEquals(25f, p.method_6063());
        assertEquals(5, ClientSkillData.current.hp());
        assertEquals(p.getAttachedOrCreate(WorldLevelAttachments.PLAYER_WORLD_LEVEL).getDifficulty(), clientDifficulty());
        assertEquals(3, ClientJobData.get().getLevel(JobType.MINER));
        // The 30 from before respawn plus these 5 gives 35. The new player must keep the copied XP
        // and take its own baseline rather than counting its experience again.
        p.method_7255(5);
        host.server.tick();
        assertEquals(35, ModAttachments.get(p).xp);
    }

    @Test
    void experienceDropsAreNotCountedAndEachPlayerHasItsOwnBaseline() {
        TestHost host = TestHost.start();
        // No level-ups, so xp is the plain sum of gains.
        cfg().xpBaseRequired = 1000;
        cfg().xpPerLevel = 0;
        class_3222 alex = host.server.join("Alex");
        host.player.method_7255(10);
        // Alex's 3 must not reach Steve, and Steve's 10 must not reach Alex.
        alex.method_7255(3);
        host.server.tick();
        // A drop to 0 must not count as negative XP. It resets the baseline, so the later +5
        // counts as 5, giving 10 + 5 = 15.
        host.player.field_7495 = 0;
        host.server.tick();
        host.player.method_7255(5);
        host.server.tick();
        assertEquals(15, ModAttachments.get(host.player).xp);
        assertEquals(3, ModAttachments.get(alex).xp);
    }

    @Test
    void difficultyFromTheClientIsClampedStoredAndSyncedBack() {
        TestHost host = TestHost.start();
        // 7 is clamped to the top difficulty, 4; the chat line, the server attachment and the
        // client copy must all agree.
        ClientPlayNetworking.send(new ChangeDifficultyPayload(7, 1));
        assertEquals("[chat] §aWorld Level đã cập nhật: §eDifficulty Cấp 4", lastLine());
        assertEquals(4, host.player.getAttachedOrCreate(WorldLevelAttachments.PLAYER_WORLD_LEVEL).getDifficulty());
        assertEquals(4, clientDifficulty());
        // Below the range clamps to 0.
        ClientPlayNetworking.send(new ChangeDifficultyPayload(-1, 1));
        assertEquals(0, clientDifficulty());
    }

    @Test
    void xpRequiredIsCappedAndOverflowGivesTheCapOrMaxLong() {
        cfg().xpBaseRequired = 100;
        cfg().xpPerLevel = 50;
        cfg().xpMaxCost = 200;
        // 100 + 50·1 = 150.
        assertEquals(150, LevelSystem.xpRequired(1));
        // 100 + 50·3 = 250 is cut to the cap of 200.
        assertEquals(200, LevelSystem.xpRequired(3));
        // 50·Long.MAX_VALUE overflows; the overflow must give the cap rather than a wrapped value.
        cfg().xpPerLevel = Long.MAX_VALUE;
        assertEquals(200, LevelSystem.xpRequired(2));
        cfg().xpMaxCost = 0;
        // A cap of 0 means no cap, so an overflow gives Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, LevelSystem.xpRequired(2));
        cfg().xpPerLevel = 50;
        // With no cap and no overflow the plain 250 comes back.
        assertEquals(250, LevelSystem.xpRequired(3));
    }

    @Test
    void levelUpsStopAtFiftyACallAndAwardTheNewLevelsDigits() {
        // Each level costs exactly 1 XP.
        cfg().xpBaseRequired = 1;
        cfg().xpPerLevel = 0;
        SkillData d = new SkillData();
        // 60 XP would buy 60 levels, but one call stops at 50, leaving 10 XP unspent.
        LevelSystem.addXp(d, 60);
        assertEquals(50, d.level);
        assertEquals(10, d.xp);
        // 10 left plus 40 gives 50 more levels, reaching 100.
        LevelSystem.addXp(d, 40);
        assertEquals(100, d.level);
        // Counts 9 one-digit levels at 1 point, 90 two-digit levels at 2 and level 100 at 3, plus
        // the leading 1: 193 in all.
        assertEquals(1 + 9 + 90 * 2 + 3, d.points);
    }

    @Test
    void manualPointsStopAtEachCapAndAtThePointsLeft() throws ReflectiveOperationException {
        String[] stats = {"agi", "lck", "hgr", "crt", "crd", "dbs", "tdg", "ldg", "ddg", "abl", "cts", "lst", "blk"};
        SkillData d = new SkillData();
        d.points = 1000;
        for (int i = 0; i < stats.length; i++) {
            // Builds the cap field name from the stat name, e.g. "agi" becomes capAgi, and sets it
            // by reflection to i + 1.
            String cap = "cap" + Character.toUpperCase(stats[i].charAt(0)) + stats[i].substring(1);
            NavNeitSkillConfig.class.getField(cap).setInt(cfg(), i + 1);
            // Extra stats start at index 3, in the same order as the command's list. 50 points are
            // asked for but only i + 1 are given, up to the cap.
            LevelSystem.addManualPoint(d, i + 3, 50);
            assertEquals(i + 1, ExtraStats.class.getField(stats[i]).getInt(d.extra));
        }
        // Index 16 changes no extra stat and spends nothing: 1000 minus the caps 1 to 13 (91)
        // stays the point count.
        LevelSystem.addManualPoint(d, 16, 5);
        assertEquals(1000 - 91, d.points);
        d.points = 3;
        // 10 points asked with only 3 left: hp gets 3 and points reach 0.
        LevelSystem.addManualPoint(d, 0, 10);
        assertEquals(3, d.hp);
        assertEquals(0, d.points);
    }

    @Test
    void savedAndSyncedSkillDataKeepsEveryFieldInPlace() {
        TestHost host = TestHost.start();
        // Cost 3 with none per level, so the third field of the synced record, the XP required, is
        // 3 whatever is saved.
        cfg().xpBaseRequired = 3;
        cfg().xpPerLevel = 0;
        host.player.setAttached(ModAttachments.SKILL_DATA, new SkillData(1, 2, 4, 5, 6, 7,
                new ExtraStats(8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20)));
        // A save/load round trip on the player before syncing, so both the saved form and the sync
        // payload must keep each field in its slot.
        host.player.load(host.player.save());
        RalraRa.sendSync(host.player, ModAttachments.get(host.player));
        // The constructor's 1, 2, 4, 5, 6, 7 and 8 to 20 fill the record around the computed 3.
        assertEquals(new SkillPayloads.SyncData(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20),
                ClientSkillData.current);
    }
}
