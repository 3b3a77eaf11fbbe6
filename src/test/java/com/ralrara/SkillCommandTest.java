/*
 * Drives the navneitskill console command through TestHost, then checks both the server-side
 * SkillData and the client copy in ClientSkillData. A set or add must change the stored stat and
 * push a new sync to the client. A refused command must leave both copies as they were.
 */
package com.ralrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrara.client.ClientSkillData;
import com.ralrara.network.SkillPayloads;
import com.ralrara.skill.ModAttachments;

import net.minecraft.class_2168;

import org.junit.jupiter.api.Test;

class SkillCommandTest {

    @Test
    void setChangesTheStatAndSyncsIt() {
        TestHost host = TestHost.start();
        // command returns the last line printed during the call, so the reply text itself is what
        // gets checked.
        assertEquals("Set HP for Steve", host.command("navneitskill set Steve hp 5"));
        assertEquals(5, ModAttachments.get(host.player).hp);
        assertEquals(5, ClientSkillData.current.hp());
    }

    @Test
    void addAddsToTheStatAndReappliesAttributes() {
        TestHost host = TestHost.start();
        host.command("navneitskill set Steve hp 5");
        // The stat name is accepted in upper case here. 5 plus 3 gives 8, and the reapplied value
        // reads 28, three above the 25 that SkillsTest reads for hp 5.
        assertEquals("Added HP for Steve", host.command("navneitskill add Steve HP 3"));
        assertEquals(8, ModAttachments.get(host.player).hp);
        assertEquals(28f, host.player.method_6063());
        assertEquals(8, ClientSkillData.current.hp());
    }

    @Test
    void refusalsChangeNothing() {
        TestHost host = TestHost.start();
        host.command("navneitskill set Steve hp 5");
        // Holds the synced record so that the later assertSame can show no new sync was sent by
        // any refused call.
        SkillPayloads.SyncData synced = ClientSkillData.current;
        assertEquals("Invalid stat. Use one of the following: hp, def, atk, agi, lck, hgr, crt, crd, dbs, tdg, ldg, ddg,"
                + " abl, cts, lst, blk, level, points", host.command("navneitskill set Steve foo 9"));
        // add needs at least 1 while set takes 0, as the last check in this test shows.
        assertTrue(host.command("navneitskill add Steve hp 0").startsWith("Integer must not be less than 1"));
        assertTrue(host.command("navneitskill set Steve hp -1").startsWith("Integer must not be less than 0"));
        // Sent from a class_2168 built from the server and 1 instead of the console source
        // TestHost uses; it prints nothing checked here, but the stored hp must stay 5.
        host.server.method_3734().method_44252(new class_2168(host.server, 1), "navneitskill set Steve hp 9");
        assertEquals(5, ModAttachments.get(host.player).hp);
        assertSame(synced, ClientSkillData.current);
        assertEquals("Set HP for Steve", host.command("navneitskill set Steve hp 0"));
    }
}
