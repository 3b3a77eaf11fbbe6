/*
 * Tests world-level scaling: mobs, bosses and pets scaled by day count and each player's
 * difficulty, pet armor and regen, drop multipliers, the hunger reserve, Super Regeneration, the
 * widened attribute ranges, WorldLevelMath and the MobWorldLevelData codec. host sets the player's
 * difficulty and puts overworld time halfway into the given day. spawn goes through the type's
 * spawn path. summon builds and adds the entity without that step and relies on one server tick,
 * as a summoned boss does. Results are read back as attribute values, health, custom names and the
 * mob's MobWorldLevelData.
 */
package com.ralrara;

import static org.junit.jupiter.api.Assertions.*;

import com.ralrara.attribute.AttributeRangeFix;
import com.ralrara.config.NavNeitSkillConfig;
import com.ralrara.effect.ModEffects;
import com.ralrara.skill.ModAttachments;
import com.ralrara.world.*;

import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class WorldTest {
    static final class_1282 KILL = new class_1282("generic_kill", null, class_8103.field_42241);
    static final class_6880<class_1320> HP = class_5134.field_23716, ATK = class_5134.field_23721;

    static TestHost host(int difficulty, long days) {
        TestHost h = TestHost.start();
        h.player.getAttachedOrCreate(WorldLevelAttachments.PLAYER_WORLD_LEVEL).setDifficulty(difficulty);
        // 24000 ticks per day, plus 12000 to sit midway, so the day count is exactly days.
        h.server.overworld.timeOfDay = days * 24000 + 12000;
        return h;
    }

    static <T extends class_1308> T spawn(TestHost h, class_1299<T> type, double x) {
        return type.spawn(h.server.overworld, x, 0, 0);
    }

    /** Built and added to the world without initialize, as a summoned boss is; then one tick. */
    static <T extends class_1308> T summon(TestHost h, class_1299<T> type, double x) {
        // method_5883 only builds the entity. Adding it and ticking once is the only place scaling
        // can happen here.
        T e = type.method_5883(h.server.overworld);
        e.x = x;
        h.server.overworld.method_8649(e);
        h.server.tick();
        return e;
    }

    static MobWorldLevelData data(class_1297 e) {
        return e.getAttachedOrCreate(WorldLevelAttachments.MOB_WORLD_LEVEL);
    }

    static class_1799 stack(String id, int count) {
        return new class_1799(class_7923.field_41178.get(class_2960.method_60656(id)), count);
    }

    static List<Integer> drops(TestHost h) {
        // Stack size of each item entity, in world order.
        return h.server.overworld.entities.stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).stack.method_7947()).toList();
    }

    static void tick(class_1309 e, int n) {
        // Calls method_5773 directly, without a server tick.
        for (int i = 0; i < n; i++) e.method_5773();
    }

    @Test
    void spawnScalesMobByDayAndDifficultyAndTagsItsLevel() {
        class_1308 z = spawn(host(4, 25), class_1299.ZOMBIE, 5);
        // Day 25 at difficulty 4: base 20 health and base 1 attack (as the difficulty 0 case
        // shows) are both raised 26-fold, to 520 and 26. Current health is set to the new maximum.
        assertEquals(520, z.method_6063(), 1e-3);
        assertEquals(520, z.method_6032(), 1e-3);
        assertEquals(26, z.method_45325(ATK), 1e-6);
        assertEquals("§cLv.25 §fZombie", z.method_5477().getString());
    }

    @Test
    void belowTierFourStatsAreCappedByThePlayerButNeverBelowBase() {
        class_1308 capped = spawn(host(2, 25), class_1299.ZOMBIE, 5);
        // Difficulty 2 holds the zombie to 40 and 2, twice the base values.
        assertEquals(40, capped.method_6063(), 1e-3);
        assertEquals(2, capped.method_45325(ATK), 1e-6);
        class_1308 floored = spawn(host(0, 25), class_1299.ZOMBIE, 5);
        // Difficulty 0 would cap below base, so the base 20 and 1 are kept.
        assertEquals(20, floored.method_6063(), 1e-3);
        assertEquals(1, floored.method_45325(ATK), 1e-6);
    }

    @Test
    void mobOutOfRangeIsFrozenUnscaledAndNeverScaledLater() {
        TestHost h = host(4, 25);
        // Spawned at x 65, out of range: the mob is frozen unscaled. Moving it to 5 and
        // initializing again must not scale it later.
        class_1308 z = spawn(h, class_1299.ZOMBIE, 65);
        z.x = 5;
        z.method_5943(h.server.overworld, new class_1266(), class_3730.NATURAL, null);
        assertEquals(20, z.method_6063(), 1e-3);
        assertEquals("Zombie", z.method_5477().getString());
    }

    @Test
    void summonedWitherGetsScaledStatsTimesOneAndAHalf() {
        class_1528 w = summon(host(4, 25), class_1299.WITHER, 5);
        // 520·1.5 = 780 and 26·1.5 = 39.
        assertEquals(780, w.method_6063(), 1e-3);
        assertEquals(39, w.method_45325(ATK), 1e-6);
        assertEquals("§cLv.25 §fWither", w.method_5477().getString());
    }

    @Test
    void dragonIsScaledTwiceWithin128BlocksAndTakesAFifthOfDamage() {
        class_1510 d = summon(host(4, 25), class_1299.ENDER_DRAGON, 100);
        // Within 128 blocks the dragon is doubled: 520·2 = 1040 and 26·2 = 52.
        assertEquals(1040, d.method_6063(), 1e-3);
        assertEquals(52, d.method_45325(ATK), 1e-6);
        assertEquals("§cLv.25 §fEnder Dragon", d.method_5477().getString());
        // 50 damage takes off a fifth, 10, leaving 1030.
        d.method_5643(KILL, 50);
        assertEquals(1030, d.method_6032(), 1e-3);
    }

    @Test
    void bossBoostsApplyAfterThePlayerCapAndBaseFloor() {
        class_1528 w = summon(host(2, 25), class_1299.WITHER, 5);
        // The boss factor comes after the cap: 40·1.5 = 60 and 2·1.5 = 3.
        assertEquals(60, w.method_6063(), 1e-3);
        assertEquals(3, w.method_45325(ATK), 1e-6);
        class_1510 d = summon(host(0, 25), class_1299.ENDER_DRAGON, 5);
        // And after the base floor: 20·2 = 40 and 1·2 = 2.
        assertEquals(40, d.method_6063(), 1e-3);
        assertEquals(2, d.method_45325(ATK), 1e-6);
    }

    @Test
    void tamingMultipliesWildStatsByFiveAndMarksThePet() {
        TestHost h = host(4, 25);
        class_1493 wolf = spawn(h, class_1299.WOLF, 5);
        wolf.tame(h.player);
        // Taming multiplies the wild 520 and 26 by 5, to 2600 and 130, sets health to the new
        // maximum, and records the owner.
        assertEquals(2600, wolf.method_6063(), 1e-2);
        assertEquals(2600, wolf.method_6032(), 1e-2);
        assertEquals(130, wolf.method_45325(ATK), 1e-4);
        assertEquals("§cLv.25 §bPET §fWolf", wolf.method_5477().getString());
        assertEquals(Optional.of(h.player.method_5667()), data(wolf).getOwnerUuid());
    }

    @Test
    void tameMultiplierRunsOnceOnlyWithAttributesSkipsOldPetsAndFallsBackToBase() {
        TestHost h = host(4, 25);
        class_1493 wolf = spawn(h, class_1299.WOLF, 5);
        // Setting the tamed flag through method_6173 alone doesn't multiply; only tame does.
        wolf.method_6173(true, false);
        assertEquals(520, wolf.method_6063(), 1e-3);
        wolf.tame(h.player);
        // The second tame must neither multiply again nor refill health, so 2600 and 100 stay.
        wolf.method_6033(100);
        wolf.tame(h.player);
        assertEquals(2600, wolf.method_6063(), 1e-2);
        assertEquals(100, wolf.method_6032(), 1e-3);
        class_1493 bred = class_1299.WOLF.method_5883(h.server.overworld);
        // Built without the spawn path, so it has no wild stats recorded: the multiplier falls
        // back to the base of 30, giving 150.
        bred.method_5996(HP).method_6192(30);
        bred.tame(h.player);
        assertEquals(150, bred.method_6063(), 1e-3);
        class_1493 old = class_1299.WOLF.method_5883(h.server.overworld);
        // An owner and final health already stored mark a pet processed before, so tame leaves it
        // at 20.
        data(old).setOwnerUuid(Optional.of(h.player.method_5667()));
        data(old).setFinalHealth(90);
        old.tame(h.player);
        assertEquals(20, old.method_6063(), 1e-3);
    }

    @Test
    void tamedPetKeepsItsStatsAndGetsArmorBonusAndRegenEveryTwentyTicks() {
        TestHost h = host(4, 0);
        class_1493 wolf = spawn(h, class_1299.WOLF, 5);
        wolf.tame(h.player);
        wolf.equip(class_1304.field_48824, stack("wolf_armor", 1));
        wolf.method_6033(50);
        // Base health is set straight to 20; until the twentieth tick the maximum stays at 100.
        wolf.method_5996(HP).method_6192(20);
        tick(wolf, 19);
        assertEquals(100, wolf.method_6063(), 1e-3);
        tick(wolf, 1);
        // On the twentieth tick the stored stats are reapplied with the armor bonus (222 maximum,
        // 7.2 attack), and the wolf heals to 111 plus 11.1.
        assertEquals(222, wolf.method_6063(), 1e-3);
        assertEquals(7.2, wolf.method_45325(ATK), 1e-5);
        assertEquals(111 + 11.1, wolf.method_6032(), 1e-3);
    }

    @Test
    void deathDropsAreMultipliedByTheMobsDifficulty() {
        TestHost h = host(3, 0);
        class_1308 z = spawn(h, class_1299.ZOMBIE, 5);
        z.loot.add(stack("cobblestone", 2));
        // Difficulty 3 multiplies death drops by 4: 2 becomes 8.
        z.method_5643(KILL, 1e6f);
        assertEquals(List.of(8), drops(h));
    }

    @Test
    void dropMultiplierCapsAtIntMaxAndEndsWithTheDeath() {
        TestHost h = host(4, 0);
        class_1308 z = spawn(h, class_1299.ZOMBIE, 5);
        // 1e9·5 doesn't fit an int and must stop at Integer.MAX_VALUE.
        z.loot.add(stack("cobblestone", 1_000_000_000));
        z.method_5643(KILL, 1e6f);
        // A living zombie dropping 3 through method_5775 is not multiplied: the multiplier ends
        // with the death.
        spawn(h, class_1299.ZOMBIE, 5).method_5775(stack("cobblestone", 3));
        assertEquals(List.of(Integer.MAX_VALUE, 3), drops(h));
    }

    @Test
    void hungerReserveLetsAFullPlayerEatScaledFood() {
        TestHost h = TestHost.start();
        // hgr 10 lets a full player eat: food 4 with 2.4 saturation ends at 26 food and 8.6
        // saturation.
        ModAttachments.get(h.player).extra.hgr = 10;
        assertTrue(h.player.eat(stack("cobblestone", 1), new class_4174(4, 2.4f)));
        assertEquals(26, h.player.method_7344().method_7586());
        assertEquals(8.6f, h.player.method_7344().getSaturation(), 1e-4);
    }

    @Test
    void hungerReserveCapsFoodAndSaturationRefusesAtTheCapAndGivesAtLeastOne() {
        TestHost h = TestHost.start();
        ModAttachments.get(h.player).extra.hgr = 10;
        class_1702 hunger = h.player.method_7344();
        hunger.setFoodLevel(10);
        // Food worth 0 still gives at least 1: 10 becomes 11.
        h.player.eat(stack("cobblestone", 1), new class_4174(0, 0f));
        assertEquals(11, hunger.method_7586());
        hunger.setFoodLevel(28);
        // From 28, food and saturation are both capped at 30.
        h.player.eat(stack("cobblestone", 1), new class_4174(4, 40f));
        assertEquals(30, hunger.method_7586());
        assertEquals(30f, hunger.getSaturation());
        // At the cap eat returns false.
        assertFalse(h.player.eat(stack("cobblestone", 1), new class_4174(4, 40f)));
    }

    @Test
    void everyTwentiethPlayerTickArmorChangeReappliesSkillsAndArmorRegenHeals() {
        class_3222 p = TestHost.start().player;
        p.equip(class_1304.field_6174, stack("diamond_chestplate", 1));
        ModAttachments.get(p).hp = 30;
        p.method_6033(10);
        // For 19 ticks the maximum stays at 28.64; the twentieth reapplies skills with the armor,
        // giving 61.04.
        tick(p, 19);
        assertEquals(28.64f, p.method_6063(), 1e-3);
        assertEquals(10f, p.method_6032());
        tick(p, 1);
        assertEquals(61.04f, p.method_6063(), 1e-3);
        // The same tick heals 0.4 percent of the new maximum.
        assertEquals(10 + 61.04f * 0.004f, p.method_6032(), 1e-4);
    }

    @Test
    void superRegenerationHealsATenthPercentOfMaxPerLevel() {
        TestHost.start();
        class_1308 z = class_1299.ZOMBIE.method_5883(new class_1937(false));
        z.method_5996(HP).method_6192(10000);
        z.method_6033(100);
        // Amplifier 1 is level 2: 0.2 percent of 10000 heals 20, taking 100 to 120.
        z.method_6092(new class_1293(ModEffects.SUPER_REGENERATION, 40, 1));
        z.method_5773();
        assertEquals(120, z.method_6032(), 1e-3);
    }

    @Test
    void superRegenerationWaitsASecondAndHealsAtLeastOne() {
        TestHost.start();
        class_1308 z = class_1299.ZOMBIE.method_5883(new class_1937(false));
        z.method_6033(10);
        z.method_6092(new class_1293(ModEffects.SUPER_REGENERATION, 21, 0));
        // The first tick doesn't heal. On the next, 0.1 percent of the zombie's 20 would be 0.02,
        // so it heals at least 1.
        z.method_5773();
        assertEquals(10, z.method_6032(), 1e-3);
        z.method_5773();
        assertEquals(11, z.method_6032(), 1e-3);
    }

    @Test
    void loadWidensClampedAttributesToTheConfiguredRange() {
        TestHost h = TestHost.start();
        class_1324 armor = h.player.method_5996(class_5134.field_23724);
        armor.method_6192(1e6);
        // Far above the vanilla range, yet 1e6 is kept after the range widening.
        assertEquals(1e6, armor.method_6194());
        armor.method_6192(Double.MAX_VALUE);
        // Double.MAX_VALUE is cut to SAFE_MAX_ATTRIBUTE.
        assertEquals(AttributeRangeFix.SAFE_MAX_ATTRIBUTE, armor.method_6194());
        class_1324 luck = h.player.method_5996(class_5134.field_23726);
        luck.method_6192(-5);
        // The lower bound stays: -5 becomes 0.
        assertEquals(0, luck.method_6194());
    }

    @Test
    void rangeFixDoesNothingWhenDisabled() {
        class_1324 armor = TestHost.start().player.method_5996(class_5134.field_23724);
        armor.method_6192(1e6);
        NavNeitSkillConfig.INSTANCE.modifyAttributeRange = false;
        NavNeitSkillConfig.INSTANCE.attributeMaxValue = 50;
        try {
            // With the fix disabled, apply leaves the ranges as they are, so 1e6 survives even
            // with the max set to 50.
            AttributeRangeFix.apply();
            assertEquals(1e6, armor.method_6194());
        } finally {
            // The config is shared, so the defaults are restored and applied again for the tests
            // that follow.
            NavNeitSkillConfig.INSTANCE = new NavNeitSkillConfig();
            AttributeRangeFix.apply();
        }
    }

    @Test
    void worldLevelMathGrowthBoundsAndOverflow() {
        // Anything below 10, negatives included, grows by 0.1; at 10 it is 0.2, and 1000 gives
        // 0.4.
        assertEquals(0.1, WorldLevelMath.getGrow(-3), 1e-9);
        assertEquals(0.1, WorldLevelMath.getGrow(9.9), 1e-9);
        assertEquals(0.2, WorldLevelMath.getGrow(10), 1e-9);
        assertEquals(0.4, WorldLevelMath.getGrow(1000), 1e-9);
        // Base 10 at 25.9 and difficulty 2 gives 160.
        assertEquals(160, WorldLevelMath.calculateFinalStat(10, 25.9, 2), 1e-9);
        // Below 1 the base 10 is kept.
        assertEquals(10, WorldLevelMath.calculateFinalStat(10, 0.99, 4));
        // A negative base gives 0.
        assertEquals(0, WorldLevelMath.calculateFinalStat(-5, 25, 2));
        // A result above MAX_STAT_LIMIT stops there.
        assertEquals(WorldLevelMath.MAX_STAT_LIMIT, WorldLevelMath.calculateFinalStat(1e36, 1e6, 4));
    }

    @Test
    void worldLevelMultipliersClampOrFallBack() {
        // The difficulty multiplier clamps: -1 gives 1 and 9 gives 5.
        assertEquals(1, WorldLevelMath.getDifficultyMultiplier(-1));
        assertEquals(5, WorldLevelMath.getDifficultyMultiplier(9));
        // An unknown difficulty falls back to 1.0; 3 gives 4.0, and 4 has no cap.
        assertEquals(1.0, WorldLevelMath.getPlayerStatMultiplier(7));
        assertEquals(4.0, WorldLevelMath.getPlayerStatMultiplier(3));
        assertEquals(Double.POSITIVE_INFINITY, WorldLevelMath.getPlayerStatMultiplier(4));
    }

    static List<Object> fields(MobWorldLevelData d) {
        // Every field in a fixed order, so a whole decode can be compared in one assertEquals.
        return List.of(d.getMobLevel(), d.getDifficulty(), d.isFrozen(), d.getOwnerUuid(), d.getWildHealth(),
                d.getWildAttack(), d.getFinalHealth(), d.getFinalAttack(), d.isTameProcessed());
    }

    @Test
    void mobLevelCodecRoundTripsAndDefaultsOptionalFields() {
        Optional<UUID> owner = Optional.of(UUID.randomUUID());
        var codec = MobWorldLevelData.CODEC;
        Object plain = codec.encode(new MobWorldLevelData(3, 4, true, owner, 1, 2, 5, 6, true));
        // A full round trip keeps each field; the numbers come back as doubles.
        assertEquals(List.of(3, 4, true, owner, 1.0, 2.0, 5.0, 6.0, true), fields(codec.decode(plain)));
        // An empty owner is left out of the encoded map entirely.
        assertFalse(((Map<?, ?>) codec.encode(new MobWorldLevelData())).containsKey("ownerUuid"));
        // A map with only three keys decodes with an empty owner, zeros and false for the rest.
        MobWorldLevelData old = codec.decode(Map.of("mobLevel", 7, "difficulty", 1, "frozen", true));
        assertEquals(List.of(7, 1, true, Optional.empty(), 0.0, 0.0, 0.0, 0.0, false), fields(old));
    }
}
