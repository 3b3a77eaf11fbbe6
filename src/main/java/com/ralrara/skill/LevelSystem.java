/*
 * Skill progression rules for SkillData: experience cost per level from config, points granted per
 * level, adding experience with repeated level-ups, and spending points on stats. addXp drives
 * levelUp, which uses pointsPerLevel, while addManualPoint reads the stat caps from the same
 * shared config instance.
 */
package com.ralrara.skill;

import com.ralrara.config.NavNeitSkillConfig;

public class LevelSystem {

    /**
     * The cost is base + level * perLevel: with a base of 100 and 50 per level, level 3 costs 250.
     * A positive xpMaxCost caps it, so a cap of 200 would give 200, and an overflow returns the
     * cap, or Long.MAX_VALUE when there is none.
     */
    public static long xpRequired(long currentLevel) {
        NavNeitSkillConfig c = NavNeitSkillConfig.INSTANCE;
        long scaled;
        try {
            scaled = Math.addExact(c.xpBaseRequired, Math.multiplyExact(currentLevel, c.xpPerLevel));
        } catch (ArithmeticException overflow) {
            return c.xpMaxCost > 0 ? c.xpMaxCost : Long.MAX_VALUE;
        }
        if (c.xpMaxCost > 0 && scaled > c.xpMaxCost) return c.xpMaxCost;
        return scaled;
    }

    /**
     * Points equal the digit count of the new level: levels 1 to 9 give 1, 10 to 99 give 2, and
     * 100 gives 3; zero or negative levels give 1.
     */
    public static long pointsPerLevel(long level) {
        if (level <= 0) return 1;
        return (long) Math.log10(level) + 1;
    }

    public static void addXp(SkillData data, long amount) {
        // Zero or negative amounts and a null holder change nothing.
        if (amount <= 0 || data == null) return;
        data.xp += amount;

        // At most 50 level-ups happen per call; any surplus experience stays in xp and goes on
        // levelling at the next call.
        int safetyLoop = 0;
        long req = xpRequired(data.level);
        while (data.xp >= req && safetyLoop < 50) {
            // The cost is taken off before levelUp because it was computed for the level being
            // left; the next cost is then read for the new level.
            data.xp -= req;
            levelUp(data);
            req = xpRequired(data.level);
            safetyLoop++;
        }
    }

    private static void levelUp(SkillData data) {
        data.level += 1;
        data.points += pointsPerLevel(data.level);
    }

    /**
     * Spends up to the available points on one stat: indexes 0 to 2 add without limit, and 3 to 15
     * stop at their configured cap. Only the amount actually added is spent, so with a cap of 100,
     * agi at 95 and an amount of 10, agi becomes 100 and 5 points are spent.
     */
    public static void addManualPoint(SkillData data, int statIndex, long amount) {
        if (data == null || amount <= 0 || data.points <= 0) return;

        if (amount > data.points) {
            amount = data.points;
        }

        NavNeitSkillConfig c = NavNeitSkillConfig.INSTANCE;
        long actuallyAdded = 0;

        ExtraStats e = data.extra;
        // Without an extra-stats holder nothing is spent, even for the three base stats.
        if (e == null) return;

        switch (statIndex) {
            case 0 -> { data.hp += amount; actuallyAdded = amount; }
            case 1 -> { data.def += amount; actuallyAdded = amount; }
            case 2 -> { data.atk += amount; actuallyAdded = amount; }

            // Math.min of the int cap and the long sum gives a long, which is cast back to the int
            // field.
            case 3 -> { int before = e.agi; e.agi = (int) Math.min(c.capAgi, e.agi + amount); actuallyAdded = e.agi - before; }
            case 4 -> { int before = e.lck; e.lck = (int) Math.min(c.capLck, e.lck + amount); actuallyAdded = e.lck - before; }
            case 5 -> { int before = e.hgr; e.hgr = (int) Math.min(c.capHgr, e.hgr + amount); actuallyAdded = e.hgr - before; }
            case 6 -> { int before = e.crt; e.crt = (int) Math.min(c.capCrt, e.crt + amount); actuallyAdded = e.crt - before; }
            case 7 -> { int before = e.crd; e.crd = (int) Math.min(c.capCrd, e.crd + amount); actuallyAdded = e.crd - before; }
            case 8 -> { int before = e.dbs; e.dbs = (int) Math.min(c.capDbs, e.dbs + amount); actuallyAdded = e.dbs - before; }
            case 9 -> { int before = e.tdg; e.tdg = (int) Math.min(c.capTdg, e.tdg + amount); actuallyAdded = e.tdg - before; }
            case 10 -> { int before = e.ldg; e.ldg = (int) Math.min(c.capLdg, e.ldg + amount); actuallyAdded = e.ldg - before; }
            case 11 -> { int before = e.ddg; e.ddg = (int) Math.min(c.capDdg, e.ddg + amount); actuallyAdded = e.ddg - before; }
            case 12 -> { int before = e.abl; e.abl = (int) Math.min(c.capAbl, e.abl + amount); actuallyAdded = e.abl - before; }
            case 13 -> { int before = e.cts; e.cts = (int) Math.min(c.capCts, e.cts + amount); actuallyAdded = e.cts - before; }
            case 14 -> { int before = e.lst; e.lst = (int) Math.min(c.capLst, e.lst + amount); actuallyAdded = e.lst - before; }
            case 15 -> { int before = e.blk; e.blk = (int) Math.min(c.capBlk, e.blk + amount); actuallyAdded = e.blk - before; }
            // An unknown index returns before the deduction, so no points are spent.
            default -> { return; }
        }

        data.points -= actuallyAdded;
    }
}
