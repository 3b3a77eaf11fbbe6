/*
 * Server-to-client snapshot of a player's level and experience in each of seven jobs. from reads
 * the values out of PlayerJobData, and the codec writes them as fourteen longs.
 */
package com.ralrara.network;

import com.ralrara.jobs.JobType;
import com.ralrara.jobs.PlayerJobData;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class JobPayloads {
    private JobPayloads() {}

    /**
     * Each job has one level field followed by one exp field. Adding a job means changing this
     * list, the writer, the reader and from to match.
     */
    public record SyncData(
            long minerLevel, long minerExp,
            long farmerLevel, long farmerExp,
            long hunterLevel, long hunterExp,
            long magicianLevel, long magicianExp,
            long alchemistLevel, long alchemistExp,
            long crafterLevel, long crafterExp,
            long fisherLevel, long fisherExp
    ) implements class_8710 {
        /**
         * Registered in JobNetworking as a server-to-client payload.
         */
        public static final class_8710.class_9154<SyncData> ID = new class_8710.class_9154<>(class_2960.method_60655("ralrara", "sync_jobs"));
        /**
         * The writer and the reader must follow the same field order. The reader fills constructor
         * arguments positionally from readLong, so if one side is reordered, every value after
         * that point lands in the wrong field with no error.
         */
        public static final class_9139<class_9129, SyncData> CODEC = class_9139.method_56438(
                (SyncData value, class_9129 buf) -> {
                    buf.method_52974(value.minerLevel);
                    buf.method_52974(value.minerExp);
                    buf.method_52974(value.farmerLevel);
                    buf.method_52974(value.farmerExp);
                    buf.method_52974(value.hunterLevel);
                    buf.method_52974(value.hunterExp);
                    buf.method_52974(value.magicianLevel);
                    buf.method_52974(value.magicianExp);
                    buf.method_52974(value.alchemistLevel);
                    buf.method_52974(value.alchemistExp);
                    buf.method_52974(value.crafterLevel);
                    buf.method_52974(value.crafterExp);
                    buf.method_52974(value.fisherLevel);
                    buf.method_52974(value.fisherExp);
                },
                (class_9129 buf) -> new SyncData(
                        buf.readLong(), buf.readLong(),
                        buf.readLong(), buf.readLong(),
                        buf.readLong(), buf.readLong(),
                        buf.readLong(), buf.readLong(),
                        buf.readLong(), buf.readLong(),
                        buf.readLong(), buf.readLong(),
                        buf.readLong(), buf.readLong()
                )
        );

        /**
         * Builds the snapshot by asking the data for level and exp of each JobType, in the same
         * order the record declares them.
         */
        public static SyncData from(PlayerJobData data) {
            return new SyncData(
                    data.getLevel(JobType.MINER), data.getExp(JobType.MINER),
                    data.getLevel(JobType.FARMER), data.getExp(JobType.FARMER),
                    data.getLevel(JobType.HUNTER), data.getExp(JobType.HUNTER),
                    data.getLevel(JobType.MAGICIAN), data.getExp(JobType.MAGICIAN),
                    data.getLevel(JobType.ALCHEMIST), data.getExp(JobType.ALCHEMIST),
                    data.getLevel(JobType.CRAFTER), data.getExp(JobType.CRAFTER),
                    data.getLevel(JobType.FISHER), data.getExp(JobType.FISHER)
            );
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
