/*
 * Exercises job EXP, levels, bonuses, saving and syncing on a fresh TestHost per test: breaking,
 * killing, breeding, enchanting, taking slot items and fishing run through the mixins, and exp()
 * checks the server data against ClientJobData each time.
 */
package com.ralrara;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.ralrara.client.ClientJobData;
import com.ralrara.jobs.JobAttachments;
import com.ralrara.jobs.JobBonusCalculator;
import com.ralrara.jobs.JobType;
import com.ralrara.jobs.PlayerJobData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class JobsTest {
    /**
     * JUnit builds a new instance per test, so each test starts its own host and player.
     */
    private final TestHost host = TestHost.start();
    private class_3222 p = host.player;
    private final class_3218 w = host.server.overworld;

    private PlayerJobData data() {
        return JobAttachments.get(p);
    }

    /** The player's EXP in the job, checked to be the same on the client. */
    private long exp(JobType job) {
        // A mismatch here means the last change never reached the client.
        assertEquals(data().getExp(job), ClientJobData.get().getExp(job));
        return data().getExp(job);
    }

    private static class_2248 block(boolean crop) {
        class_2248 b = crop ? new class_2302(class_4970.class_2251.method_9637()) : new class_2248(class_4970.class_2251.method_9637());
        new class_1747(b, new class_1792.class_1793());
        return b;
    }

    private class_2338 place(class_2248 block, int age) {
        class_2680 state = new class_2680(block);
        state.age = age;
        // Using the map size as x gives every placed block its own position.
        class_2338 pos = new class_2338(w.blocks.size(), 64, 0);
        w.blocks.put(pos, state);
        return pos;
    }

    private void fish(int items) {
        class_1536 bobber = new class_1536(class_1299.FISHING_BOBBER, w);
        bobber.owner = p;
        bobber.loot.addAll(Collections.nCopies(items, new class_1799(class_1802.field_8477)));
        // method_6957 is where FishingBobberMixin reads the loot list, so each added item counts
        // as one catch.
        bobber.method_6957(class_1799.field_8037);
    }

    @Test
    void everyBreakGivesMinerExpAndOnlyAMatureCropGivesFarmerExp() {
        class_2248 crop = block(true);
        // Three breaks give three miner EXP; only the crop at age 7 gives farmer EXP, not the crop
        // at 6 or the plain block at 7.
        p.breakBlock(place(block(false), 7));
        p.breakBlock(place(crop, 6));
        p.breakBlock(place(crop, 7));
        assertEquals(3, exp(JobType.MINER));
        assertEquals(1, exp(JobType.FARMER));
    }

    @Test
    void onlyAKillCreditedToThePlayerGivesHunterExp() {
        class_1308 zombie = class_1299.ZOMBIE.spawn(w, 0, 64, 0);
        // A kill credited to another zombie gives nothing; the player's hit on a zombie at 0.001
        // health gives 1.
        zombie.method_6078(w.method_48963().mobAttack(class_1299.ZOMBIE.spawn(w, 1, 64, 0)));
        assertEquals(0, exp(JobType.HUNTER));
        zombie = class_1299.ZOMBIE.spawn(w, 0, 64, 0);
        zombie.method_6033(0.001F);
        p.method_7324(zombie);
        assertEquals(1, exp(JobType.HUNTER));
    }

    @Test
    void breedingGivesFarmerExpToThePlayerWhoFedEitherParent() {
        class_1493 a = class_1299.WOLF.spawn(w, 0, 64, 0), b = class_1299.WOLF.spawn(w, 1, 64, 0);
        // Only b has a loving player, so AnimalBreedMixin falls back to the other parent when a's
        // own is null.
        b.lovingPlayer = p;
        a.method_24650(w, b);
        assertEquals(1, exp(JobType.FARMER));
    }

    @Test
    void enchantingGivesMagicianExpAndTheBonusHandsTheEnchantCommandToTheServer() {
        List<String> lines = new ArrayList<>();
        // A stub enchant command records what the bonus runs; the host is started again after
        // registering so the callback takes part.
        CommandRegistrationCallback.EVENT.register((d, r, e) -> d.register(class_2170.method_9247("enchant")
                .then(class_2170.method_9244("targets", StringArgumentType.word())
                .then(class_2170.method_9244("enchantment", StringArgumentType.word())
                .then(class_2170.method_9244("level", IntegerArgumentType.integer()).executes(ctx -> {
                    lines.add("enchant " + StringArgumentType.getString(ctx, "targets") + " "
                            + StringArgumentType.getString(ctx, "enchantment") + " " + IntegerArgumentType.getInteger(ctx, "level"));
                    return 1;
                }))))));
        p = TestHost.start().player;
        p.method_7286(new class_1799(class_1802.field_8477), 1);
        assertEquals(1, exp(JobType.MAGICIAN));
        assertEquals(List.of(), lines);
        data().setLevel(JobType.MAGICIAN, JobBonusCalculator.MAX_BONUS_LEVEL);
        // Repeats up to 200 enchants until the bonus sends a command line.
        for (int i = 0; i < 200 && lines.isEmpty(); i++) {
            p.method_7286(new class_1799(class_1802.field_8477), 1);
        }
        assertEquals(List.of("enchant Steve unbreaking 3"), lines);
    }

    @Test
    void takingPotionsOrACraftedResultGivesOneExpWhateverTheCount() {
        class_1277 inv = new class_1277(1);
        // Three potions and four crafted items each give one EXP in their job.
        new class_1708.class_1711(inv, 0, 0, 0).method_7667(p, new class_1799(class_1802.field_8477, 3));
        new class_1734(inv, 0, 0, 0).method_7667(p, new class_1799(class_1802.field_8477, 4));
        assertEquals(1, exp(JobType.ALCHEMIST));
        assertEquals(1, exp(JobType.CRAFTER));
    }

    @Test
    void fishingGivesOneExpPerItemCaught() {
        fish(3);
        assertEquals(3, exp(JobType.FISHER));
    }

    @Test
    void levelsCost100Plus50PerLevelAndOneGainRaisesAtMost50() {
        fish(260);
        // Level n costs 100 + 50 × (n − 1): 100 + 150 takes 250 of the 260, leaving level 3 with
        // 10.
        assertEquals(3, data().getLevel(JobType.FISHER));
        assertEquals(10, exp(JobType.FISHER));
        fish(100_000);
        // From level 3 with 100,010 EXP, one gain stops at level 53 after paying levels 3 to 52,
        // 71,250 in all.
        assertEquals(53, data().getLevel(JobType.FISHER));
        assertEquals(100_010 - 71_250, exp(JobType.FISHER));
    }

    @Test
    void miningSpeedGrowsWithMinerLevelUpToLevel100() {
        class_2680 stone = new class_2680(block(false));
        data().setLevel(JobType.MINER, 50);
        // Both speeds fit 0.3% per level: 50 gives 1.15, and 250 counts as 100 for 1.3.
        assertEquals(1.15F, p.method_7351(stone), 1e-6);
        data().setLevel(JobType.MINER, 250);
        assertEquals(1.3F, p.method_7351(stone), 1e-6);
    }

    @Test
    void savedJobDataIsReadBackClampedAndUnknownJobsSkipped() {
        data().setLevel(JobType.HUNTER, 4);
        data().setExp(JobType.HUNTER, 20);
        class_3222 alex = new class_3222(host.server, w, "Alex");
        alex.load(p.save());
        assertEquals(4, JobAttachments.get(alex).getLevel(JobType.HUNTER));
        assertEquals(20, JobAttachments.get(alex).getExp(JobType.HUNTER));
        alex.load(Map.of("ralrara:job_data", Map.of(
                "levels", Map.of("MINER", 0, "FISHER", 6, "BAKER", 9),
                "exp", Map.of("FARMER", -5L, "FISHER", 8L))));
        PlayerJobData d = JobAttachments.get(alex);
        // Level 0 clamps up to 1, negative EXP to 0, and the unknown BAKER key is skipped without
        // failing the load.
        assertEquals(1, d.getLevel(JobType.MINER));
        assertEquals(0, d.getExp(JobType.FARMER));
        assertEquals(6, d.getLevel(JobType.FISHER));
        assertEquals(8, d.getExp(JobType.FISHER));
    }

    @Test
    void jobDataIsCopiedOnDeathAndSynced() {
        data().setLevel(JobType.CRAFTER, 5);
        data().setExp(JobType.CRAFTER, 7);
        // Clearing the client copy first shows that the values after respawn come from a new sync.
        ClientJobData.reset();
        p = host.server.method_3760().method_14556(p, false);
        assertEquals(5, data().getLevel(JobType.CRAFTER));
        assertEquals(5, ClientJobData.get().getLevel(JobType.CRAFTER));
        assertEquals(7, exp(JobType.CRAFTER));
    }
}
