package com.ralrara.client;

import com.ralrara.network.SkillPayloads;

/**
 * The last skill snapshot the server sent; all zeros until the first one arrives.
 */
public final class ClientSkillData {
    public static SkillPayloads.SyncData current = new SkillPayloads.SyncData(
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

    private ClientSkillData() {}

    public static void update(SkillPayloads.SyncData data) {
        current = data;
    }
}
