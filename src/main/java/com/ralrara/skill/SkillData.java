/*
 * A mutable per-player record of level, experience, unspent points, three base stats and a nested
 * ExtraStats. It carries a codec for saving and a deep copy.
 */
package com.ralrara.skill;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class SkillData {
    public long level;
    public long xp;
    public long points;
    public long hp, def, atk;
    public ExtraStats extra;

    /**
     * A new holder starts at level 0 with no experience, one unspent point and all stats at zero.
     */
    public SkillData() { this(0L, 0L, 1L, 0L, 0L, 0L, new ExtraStats()); }

    public SkillData(long level, long xp, long points, long hp, long def, long atk, ExtraStats extra) {
        this.level = level; this.xp = xp; this.points = points;
        this.hp = hp; this.def = def; this.atk = atk; this.extra = extra;
    }

    /**
     * The nested extra stats are stored under the "extra" key using ExtraStats.CODEC, so the saved
     * form is one object inside another.
     */
    public static final Codec<SkillData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.LONG.fieldOf("level").forGetter(d -> d.level),
            Codec.LONG.fieldOf("xp").forGetter(d -> d.xp),
            Codec.LONG.fieldOf("points").forGetter(d -> d.points),
            Codec.LONG.fieldOf("hp").forGetter(d -> d.hp),
            Codec.LONG.fieldOf("def").forGetter(d -> d.def),
            Codec.LONG.fieldOf("atk").forGetter(d -> d.atk),
            ExtraStats.CODEC.fieldOf("extra").forGetter(d -> d.extra)
    ).apply(instance, SkillData::new));

    /**
     * extra.copy() makes the duplicate own separate extra stats, so changing one holder's stats
     * leaves the other's unchanged.
     */
    public SkillData copy() { return new SkillData(level, xp, points, hp, def, atk, extra.copy()); }
}
