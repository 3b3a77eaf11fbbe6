/*
 * Checks the combat rules end to end on a TestHost world: mobs get set max health, armor and
 * attack, enchanted stacks are equipped, and each test compares health lost against products of
 * weapon, material, enchantment, armor and skill factors. Skill rolls are made certain by raising
 * the config caps and the player's ExtraStats to 100, and the config is replaced after every test.
 */
package com.ralrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrara.combat.CombatFormula;
import com.ralrara.combat.EnchantmentFormula;
import com.ralrara.combat.MaterialOption;
import com.ralrara.config.NavNeitSkillConfig;
import com.ralrara.skill.ExtraStats;
import com.ralrara.skill.ModAttachments;

import java.util.Map;
import java.util.Optional;

import net.minecraft.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CombatTest {
    TestHost host;
    class_3218 world;
    NavNeitSkillConfig cfg;
    ExtraStats e;

    @BeforeEach
    void start() {
        host = TestHost.start();
        world = host.server.overworld;
        cfg = NavNeitSkillConfig.INSTANCE;
        e = ModAttachments.get(host.player).extra;
    }

    /**
     * NavNeitSkillConfig.INSTANCE is static state that tests change, so a fresh instance is put
     * back each time.
     */
    @AfterEach
    void reset() {
        NavNeitSkillConfig.INSTANCE = new NavNeitSkillConfig();
    }

    <T extends class_1309> T mob(class_1299<T> type, double x, double hp, double armor) {
        // Sets the max health (field_23716) and armor base values, then health to hp so the mob
        // starts full.
        T m = type.spawn(world, x, 0, 0);
        m.method_5996(class_5134.field_23716).method_6192(hp);
        m.method_5996(class_5134.field_23724).method_6192(armor);
        m.method_6033((float) hp);
        return m;
    }

    class_1308 zombie(double hp) {
        return mob(class_1299.ZOMBIE, 3, hp, 0);
    }

    static void attack(class_1309 m, double value) {
        m.method_5996(class_5134.field_23721).method_6192(value);
    }

    static class_1799 stack(String path, String ench, int level) {
        class_1799 s = new class_1799(class_7923.field_41178.get(class_2960.method_60656(path)));
        if (ench != null) {
            // A bare name gets the minecraft namespace; othermod:sharpness splits into othermod
            // and sharpness.
            String[] id = ench.contains(":") ? ench.split(":") : new String[] {"minecraft", ench};
            class_5321<class_1887> key = new class_5321<>(class_2960.method_60655(id[0], id[1]));
            s.method_57379(class_9334.field_49633, new class_9304(Map.of(new class_6880<>(new class_1887(), Optional.of(key)), level)));
        }
        return s;
    }

    /**
     * Health before minus health after, so a blocked or clamped hit reads as its real effect.
     */
    static float lost(class_1309 target, class_1282 source, float amount) {
        float before = target.method_6032();
        target.method_5643(source, amount);
        return before - target.method_6032();
    }

    class_1282 byPlayer() {
        return world.method_48963().method_48818(host.player);
    }

    @Test
    void playerAttackAppliesWeaponAndEnchantmentAndWearsTheWeapon() {
        class_1308 z = zombie(100);
        class_1799 sword = stack("netherite_sword", "sharpness", 5);
        host.player.equip(class_1304.field_6173, sword);
        host.player.method_7324(z);
        // 100 − 1 × 1.6 × 2: 1.6 fits the netherite sword and 2 the sharpness 5 factor seen in the
        // cobblestone case below; the sword also takes one point of wear.
        assertEquals(100 - 1 * 1.6f * 2f, z.method_6032(), 1e-4);
        assertEquals(1, sword.method_7919());
    }

    @Test
    void attackMultipliersApplyOnlyToTheirTargetsAndWeapons() {
        class_1308 z = zombie(100);
        class_1628 spider = mob(class_1299.SPIDER, 3, 100, 0);
        // With attack 1, the wooden sword gives 1.1 and smite 5 doubles it only on the zombie;
        // bane of arthropods 5 doubles only on the spider; density counts on the mace but not the
        // iron sword; a sharpness id in another namespace still doubles.
        assertEquals(2.2f, calc(stack("wooden_sword", "smite", 5), z), 1e-4);
        assertEquals(1.1f, calc(stack("wooden_sword", "smite", 5), spider), 1e-4);
        assertEquals(2f, calc(stack("cobblestone", "bane_of_arthropods", 5), spider), 1e-4);
        assertEquals(1f, calc(stack("cobblestone", "bane_of_arthropods", 5), z), 1e-4);
        assertEquals(3f, calc(stack("mace", "density", 5), z), 1e-4);
        assertEquals(1.4f, calc(stack("iron_sword", "density", 5), z), 1e-4);
        assertEquals(2f, calc(stack("cobblestone", "othermod:sharpness", 5), z), 1e-4);
    }

    float calc(class_1799 weapon, class_1309 target) {
        return CombatFormula.calculateAttack(host.player, target, weapon, 1f);
    }

    @Test
    void damageTakenRunsArmorCurveMaterialAndProtectionAndWearsArmorOnce() {
        class_1308 attacker = zombie(20);
        attack(attacker, 10);
        class_1308 z = mob(class_1299.ZOMBIE, 5, 100, 10);
        class_1799 chest = stack("netherite_chestplate", "protection", 4);
        z.equip(class_1304.field_6174, chest);
        attacker.attack(z);
        // Attack 10 against armor 10 leaves 5, then 0.9 for the netherite chestplate and 0.84 for
        // protection 4, which fits 4% per level.
        assertEquals(100 - 5 * 0.9f * 0.84f, z.method_6032(), 1e-4);
        assertEquals(1, chest.method_7919());
    }

    @Test
    void typeProtectionsApplyOnlyToTheirDamageTags() {
        Object[][] cases = {{class_8103.field_42246, "fire_protection", class_1304.field_6174},
                {class_8103.field_42249, "blast_protection", class_1304.field_6174},
                {class_8103.field_42247, "projectile_protection", class_1304.field_6174},
                {class_8103.field_42250, "feather_falling", class_1304.field_6166},
                {class_8103.field_42250, "feather_falling", class_1304.field_6174}};
        // Each type protection at level 5 cuts its own tagged damage from 10 to 8 and leaves
        // generic damage at 10; feather falling counts in field_6166 but not in field_6174.
        float[] expected = {8, 8, 8, 8, 10};
        for (int i = 0; i < cases.length; i++) {
            class_1308 z = zombie(100);
            z.equip((class_1304) cases[i][2], stack("cobblestone", (String) cases[i][1], 5));
            assertEquals(10, lost(z, new class_1282("generic", null), 10), 1e-4);
            assertEquals(expected[i], lost(z, new class_1282("t", null, (class_6862) cases[i][0]), 10), 1e-4, (String) cases[i][1]);
        }
    }

    @Test
    void protectionIsCappedAtNinetyFivePercent() {
        class_1308 z = zombie(100);
        for (class_1304 slot : new class_1304[] {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166})
            z.equip(slot, stack("cobblestone", "protection", 10));
        // Four slots of protection 10 would pass 100% at 4% per level; the multiplier stops at
        // 0.05.
        assertEquals(0.05f, EnchantmentFormula.getProtectionMultiplier(z), 1e-5);
    }

    @Test
    void materialOptionMatchesExactIdsBeforePrefixes() {
        class_1799 horse = stack("golden_horse_armor", null, 0);
        // golden_horse_armor has its own entry (30 and 3) while golden_helmet falls to a prefix
        // value of 4.
        assertEquals(30f, MaterialOption.getHealthPercent(horse));
        assertEquals(3f, MaterialOption.getHealthRegen(horse));
        assertEquals(4f, MaterialOption.getHealthPercent(stack("golden_helmet", null, 0)));
        assertEquals(10f, MaterialOption.getHealthPercent(stack("netherite_chestplate", null, 0)));
        assertEquals(0.5f, MaterialOption.getHealthRegen(stack("netherite_boots", null, 0)));
    }

    @Test
    void floorAndBypassTag() {
        class_1308 z = mob(class_1299.ZOMBIE, 3, 100, 10);
        class_1799 chest = stack("iron_chestplate", null, 0);
        z.equip(class_1304.field_6174, chest);
        // A 0.5 hit through armor 10 and a zero hit from the player each still cost 1.
        assertEquals(1, lost(z, new class_1282("generic", null), 0.5f), 1e-4);
        assertEquals(1, lost(zombie(100), byPlayer(), 0), 1e-4);
        // The field_42241 tag skips armor while bypass is allowed; across the three hits on z the
        // chestplate wears only once.
        assertEquals(10, lost(z, new class_1282("void", null, class_8103.field_42241), 10), 1e-4);
        assertEquals(1, chest.method_7919());
        cfg.allowArmorBypass = false;
        // With bypass off the same 10 is halved by armor 10 and scaled by 0.94 for the iron
        // chestplate.
        assertEquals(5 * 0.94f, lost(z, new class_1282("void", null, class_8103.field_42241), 10), 1e-4);
    }

    @Test
    void damageAndHealthValuesAreSanitised() {
        class_1308 z = mob(class_1299.ZOMBIE, 3, 100, 10);
        // NaN and negative amounts from a player fall to the floor of 1, NaN health reads back as
        // 1, and infinite damage leaves 0.
        assertEquals(1, lost(z, byPlayer(), Float.NaN), 1e-4);
        assertEquals(1, lost(z, byPlayer(), -5), 1e-4);
        z.method_6033(Float.NaN);
        assertEquals(1f, z.method_6032());
        z.method_5643(byPlayer(), Float.POSITIVE_INFINITY);
        assertEquals(0f, z.method_6032());
    }

    @Test
    void attackerSkillsWithCertainRolls() {
        cfg.critMaxPercent = cfg.doubleStrikeMaxPercent = cfg.trueDmgMaxPercent = cfg.lastStrikeMaxPercent = 100;
        cfg.deathDmgMaxPercent = 10;
        e.crt = e.dbs = 100;
        e.crd = 150;
        // 4 × 2.5 × 2 = 20: crit adds crd's 150% to 1, and double strike doubles.
        assertEquals(20, lost(zombie(100), byPlayer(), 4), 1e-4);
        e.tdg = 100;
        attack(host.player, 7);
        // With true damage certain, the loss equals the attack attribute 7, neither the 4 passed
        // nor its crit and double.
        assertEquals(7, lost(zombie(100), byPlayer(), 4), 1e-4);
        e.crt = e.dbs = e.tdg = 0;
        e.ldg = 100;
        // Last strike takes all 1000 health from a hit of 1.
        assertEquals(1000, lost(zombie(1000), byPlayer(), 1), 1e-4);
        e.ldg = 0;
        e.ddg = 100;
        class_1308 z = zombie(100);
        z.method_6033(50);
        // At 50 of 100 health a 25 hit lands plainly; at the 25 left, a 20 hit takes all 25.
        assertEquals(25, lost(z, byPlayer(), 25), 1e-4);
        assertEquals(25, lost(z, byPlayer(), 20), 1e-4);
    }

    @Test
    void defenderSkillsWithCertainRolls() {
        cfg.absoluteBlockMaxPercent = cfg.blockMaxPercent = cfg.counterStrikeMaxPercent = 100;
        class_1308 z = zombie(100);
        attack(z, 10);
        e.abl = e.blk = e.cts = 100;
        z.attack(host.player);
        // Absolute block stops the hit and the counter too, leaving both sides whole.
        assertEquals(20, host.player.method_6032());
        assertEquals(100, z.method_6032());
        e.abl = 0;
        z.attack(host.player);
        // Without it, block halves 10 to 5 and the counter takes 2.5 from the zombie.
        assertEquals(15, host.player.method_6032(), 1e-4);
        assertEquals(97.5f, z.method_6032(), 1e-4);
    }

    @Test
    void sonicBoomFromAWardenIsAThirdOfItsAttack() {
        class_1308 warden = mob(class_1299.field_38095, 3, 100, 0), other = zombie(100);
        attack(warden, 90);
        attack(other, 90);
        // A warden's sonic_boom deals 90 / 3 = 30 in place of the 5 passed; the same source from a
        // zombie keeps 5.
        assertEquals(30, lost(zombie(100), new class_1282("sonic_boom", warden), 5), 1e-4);
        assertEquals(5, lost(zombie(100), new class_1282("sonic_boom", other), 5), 1e-4);
    }

    @Test
    void equipmentChangeOfAPlayerReappliesSkillAttributes() {
        host.player.equip(class_1304.field_6174, stack("netherite_chestplate", null, 0));
        // Max health reads 20 + 8 × 1.1 = 28.8 right after the equip, with no other call.
        assertEquals(20 + 8 * 1.1f, host.player.method_6063(), 1e-4);
    }

    @Test
    void wolfTakesTheFormulaWithoutAttackerSkills() {
        class_1493 wolf = mob(class_1299.WOLF, 3, 100, 0);
        class_1799 armor = stack("wolf_armor", null, 0);
        wolf.equip(class_1304.field_48824, armor);
        cfg.critMaxPercent = 100;
        e.crt = 100;
        e.crd = 150;
        attack(host.player, 22);
        host.player.method_7324(wolf);
        // 22 × 22 / 33 × 0.5 ≈ 7.33, with no crit even though crt is 100; the wolf armor takes one
        // point.
        assertEquals(100 - 22 * 22 / 33f * 0.5f, wolf.method_6032(), 1e-3);
        assertEquals(1, armor.method_7919());
        // a second hit inside the hurt cooldown is turned away; ten ticks later one lands
        float hp = wolf.method_6032();
        host.player.method_7324(wolf);
        assertEquals(hp, wolf.method_6032());
        assertEquals(1, armor.method_7919());
        for (int i = 0; i < 10; i++) wolf.method_5773();
        host.player.method_7324(wolf);
        assertEquals(2, armor.method_7919());
    }

    @Test
    void creeperDealsThreeTimesMaxHealthWithinRadiusChargedDoublesTheRadius() {
        // Both creepers blow up at x 100; near is 5 blocks away and far about 7.07. The plain
        // blast reaches only near and the charged one both, each taking 60, so near ends at 880
        // and far at 940.
        class_1308 near = mob(class_1299.ZOMBIE, 105, 1000, 0), far = mob(class_1299.ZOMBIE, 105, 1000, 0);
        far.z = 5;
        for (boolean charged : new boolean[] {false, true}) {
            class_1548 c = class_1299.CREEPER.spawn(world, 100, 0, 0);
            c.charged = charged;
            c.fuse = 1;
            c.method_5773();
            assertTrue(c.removed);
        }
        assertEquals(880, near.method_6032(), 1e-3);
        assertEquals(940, far.method_6032(), 1e-3);
    }

    @Test
    void mobArrowTakesHalfTheMobAttack() {
        class_1308 archer = zombie(20), target = zombie(100);
        attack(archer, 8);
        for (class_1297 owner : new class_1297[] {archer, host.player}) {
            class_1665 arrow = class_1299.ARROW.method_5883(world);
            arrow.owner = owner;
            arrow.hit(target);
        }
        // The mob's arrow takes 8 / 2 = 4; the player's arrow accounts for the other 2.
        assertEquals(100 - 4 - 2, target.method_6032(), 1e-4);
    }

    @Test
    void witherSkullDealsTheMobAttackAppliesWitherAndExplodes() {
        class_1308 owner = zombie(20), target = zombie(100);
        attack(owner, 12);
        class_1687 skull = class_1299.WITHER_SKULL.method_5883(world);
        skull.owner = owner;
        skull.charged = true;
        int explosions = world.explosions;
        skull.hit(target);
        // A charged skull from an owner with attack 12 takes 18, adds wither with duration 200 at
        // amplifier 1, and causes one explosion.
        assertEquals(100 - 18, target.method_6032(), 1e-4);
        class_1293 wither = target.effects.get(class_1294.field_5920);
        assertEquals(200, wither.duration);
        assertEquals(1, wither.amplifier);
        assertEquals(explosions + 1, world.explosions);
        assertTrue(skull.removed);
    }
}
