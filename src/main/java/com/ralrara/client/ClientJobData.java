/*
 * Client-side holder for the latest job levels and experience. apply copies each JobType's level
 * and exp out of a SyncData payload into a fresh PlayerJobData and then swaps it in. get hands the
 * current object to readers such as JobsScreen, and reset replaces it with a default one.
 */
package com.ralrara.client;

import com.ralrara.jobs.JobType;
import com.ralrara.jobs.PlayerJobData;
import com.ralrara.network.JobPayloads;

public final class ClientJobData {

    private static PlayerJobData data = new PlayerJobData();

    private ClientJobData() {}

    public static PlayerJobData get() {
        return data;
    }

    public static void reset() {
        data = new PlayerJobData();
    }

    public static void apply(JobPayloads.SyncData sync) {
        // The new object is filled first and assigned last, so a caller of get never sees a
        // half-updated set. A caller already holding the old object keeps the old values.
        PlayerJobData next = new PlayerJobData();
        next.setLevel(JobType.MINER, (int) sync.minerLevel());
        next.setExp(JobType.MINER, sync.minerExp());
        next.setLevel(JobType.FARMER, (int) sync.farmerLevel());
        next.setExp(JobType.FARMER, sync.farmerExp());
        next.setLevel(JobType.HUNTER, (int) sync.hunterLevel());
        next.setExp(JobType.HUNTER, sync.hunterExp());
        next.setLevel(JobType.MAGICIAN, (int) sync.magicianLevel());
        next.setExp(JobType.MAGICIAN, sync.magicianExp());
        next.setLevel(JobType.ALCHEMIST, (int) sync.alchemistLevel());
        next.setExp(JobType.ALCHEMIST, sync.alchemistExp());
        next.setLevel(JobType.CRAFTER, (int) sync.crafterLevel());
        next.setExp(JobType.CRAFTER, sync.crafterExp());
        next.setLevel(JobType.FISHER, (int) sync.fisherLevel());
        next.setExp(JobType.FISHER, sync.fisherExp());
        data = next;
    }
}
