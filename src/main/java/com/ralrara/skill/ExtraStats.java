/*
 * A mutable holder for thirteen integer stats, all zero by default, with a codec to save and load
 * them and a copy method for an independent duplicate.
 */
package com.ralrara.skill;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class ExtraStats {
    /**
     * Field order here matches the constructor's argument order, which the codec relies on when it
     * rebuilds an instance.
     */
    public int agi, lck, hgr, crt, crd, dbs, tdg, ldg, ddg, abl, cts, lst, blk;

    public ExtraStats() { this(0,0,0,0,0,0,0,0,0,0,0,0,0); }

    public ExtraStats(int agi, int lck, int hgr, int crt, int crd, int dbs, int tdg, int ldg, int ddg, int abl, int cts, int lst, int blk) {
        this.agi = agi; this.lck = lck; this.hgr = hgr; this.crt = crt; this.crd = crd;
        this.dbs = dbs; this.tdg = tdg; this.ldg = ldg; this.ddg = ddg; this.abl = abl;
        this.cts = cts; this.lst = lst; this.blk = blk;
    }

    /**
     * Each key is read with fieldOf rather than optionalFieldOf, so decoding fails if any one of
     * the thirteen keys is missing.
     */
    public static final Codec<ExtraStats> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("agi").forGetter(d -> d.agi), Codec.INT.fieldOf("lck").forGetter(d -> d.lck),
            Codec.INT.fieldOf("hgr").forGetter(d -> d.hgr), Codec.INT.fieldOf("crt").forGetter(d -> d.crt),
            Codec.INT.fieldOf("crd").forGetter(d -> d.crd), Codec.INT.fieldOf("dbs").forGetter(d -> d.dbs),
            Codec.INT.fieldOf("tdg").forGetter(d -> d.tdg), Codec.INT.fieldOf("ldg").forGetter(d -> d.ldg),
            Codec.INT.fieldOf("ddg").forGetter(d -> d.ddg), Codec.INT.fieldOf("abl").forGetter(d -> d.abl),
            Codec.INT.fieldOf("cts").forGetter(d -> d.cts), Codec.INT.fieldOf("lst").forGetter(d -> d.lst),
            Codec.INT.fieldOf("blk").forGetter(d -> d.blk)
    ).apply(instance, ExtraStats::new));

    /**
     * All fields are ints, so this copy shares no state with the original.
     */
    public ExtraStats copy() { return new ExtraStats(agi, lck, hgr, crt, crd, dbs, tdg, ldg, ddg, abl, cts, lst, blk); }
}
