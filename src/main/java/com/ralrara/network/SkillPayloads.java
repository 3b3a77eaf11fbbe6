/*
 * Holds two payloads for the skill system. SyncData carries a level, xp, the xp required, points
 * and sixteen stat values as twenty longs. AddPoint asks for amount points to be put into the stat
 * chosen by statIndex.
 */
package com.ralrara.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class SkillPayloads {

    /**
     * Twenty longs in total. The writer, the reader and this component list must keep the same
     * sequence, because decoding is purely positional.
     */
    public record SyncData(long level, long xp, long xpRequired, long points,
                           long hp, long def, long atk, long agi, long lck, long hgr,
                           long crt, long crd, long dbs, long tdg, long ldg, long ddg,
                           long abl, long cts, long lst, long blk) implements class_8710 {
        public static final class_8710.class_9154<SyncData> ID = new class_8710.class_9154<>(class_2960.method_60655("ralrara", "sync_data"));
        /**
         * Written four, six, six and four per line. This grouping only matches the reader's layout
         * and has no effect on the wire.
         */
        public static final class_9139<class_9129, SyncData> CODEC = class_9139.method_56438(
                (SyncData v, class_9129 buf) -> {
                    buf.method_52974(v.level); buf.method_52974(v.xp); buf.method_52974(v.xpRequired); buf.method_52974(v.points);
                    buf.method_52974(v.hp); buf.method_52974(v.def); buf.method_52974(v.atk); buf.method_52974(v.agi); buf.method_52974(v.lck); buf.method_52974(v.hgr);
                    buf.method_52974(v.crt); buf.method_52974(v.crd); buf.method_52974(v.dbs); buf.method_52974(v.tdg); buf.method_52974(v.ldg); buf.method_52974(v.ddg);
                    buf.method_52974(v.abl); buf.method_52974(v.cts); buf.method_52974(v.lst); buf.method_52974(v.blk);
                },
                (class_9129 buf) -> new SyncData(buf.readLong(), buf.readLong(), buf.readLong(), buf.readLong(),
                        buf.readLong(), buf.readLong(), buf.readLong(), buf.readLong(), buf.readLong(), buf.readLong(),
                        buf.readLong(), buf.readLong(), buf.readLong(), buf.readLong(), buf.readLong(), buf.readLong(),
                        buf.readLong(), buf.readLong(), buf.readLong(), buf.readLong())
        );

        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    /**
     * statIndex is sent as an int and amount as a long. No range check is made on either field
     * here.
     */
    public record AddPoint(int statIndex, long amount) implements class_8710 {
        public static final class_8710.class_9154<AddPoint> ID = new class_8710.class_9154<>(class_2960.method_60655("ralrara", "add_point"));
        /**
         * The int is written before the long, and the reader uses readInt then readLong in the
         * same order.
         */
        public static final class_9139<class_9129, AddPoint> CODEC = class_9139.method_56438(
                (AddPoint v, class_9129 buf) -> { buf.method_53002(v.statIndex); buf.method_52974(v.amount); },
                (class_9129 buf) -> new AddPoint(buf.readInt(), buf.readLong())
        );

        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }
}
