/*
 * Drives the client HUD and particle packet handling through a started TestHost: server commands
 * set skills, hud() renders a frame with no screen open, and the drawn texts and colours are
 * checked against expected values.
 */
package com.ralrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralrara.config.NavNeitSkillConfig;

import java.util.List;

import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2675;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

class ClientTest {
    static final class_310 MC = class_310.method_1551();

    /**
     * Opens no screen before rendering at mouse 0,0, so the frame holds the HUD alone.
     */
    static class_332 hud() {
        MC.method_1507(null);
        return MC.render(0, 0);
    }

    @Test
    void hudShowsHealthArmorAndFoodWithTheHungerReserve() {
        TestHost host = TestHost.start();
        host.command("navneitskill set Steve hp 5");
        host.command("navneitskill set Steve def 30");
        host.command("navneitskill set Steve hgr 3");
        List<String> t = hud().texts();
        // Max health reads 20 + 5 and the food cap 20 + 3, 30 def reads as 3 armor, and no Air
        // line appears here.
        assertTrue(t.containsAll(List.of("Health: 20/25", "Armor: 3", "Food: 20/23")), t::toString);
        assertFalse(t.stream().anyMatch(s -> s.startsWith("Air")));
    }

    @Test
    void hudAirBubblesAreScaledAndColouredByLevel() {
        TestHost.start();
        // Each row is air value, expected colour and expected bubbles: 60 gives 2 and 180 gives 6,
        // one bubble per 30, and -40 floors at 0.
        int[][] cases = {{60, 0xFF5555, 2}, {90, 0xFFFF55, 3}, {150, 0xFFFF55, 5}, {180, 0x55FFFF, 6}, {-40, 0xFF5555, 0}};
        for (int[] c : cases) {
            MC.field_1724.air = c[0];
            class_332.Drawn air = hud().drawn.stream().filter(d -> d.text().startsWith("Air")).findFirst().orElseThrow();
            assertEquals("Air: " + c[2] + "/10", air.text());
            assertEquals(c[1], air.color());
        }
    }

    @Test
    void hudGroupsLargeNumbersAndRoundsTheHungerCapAsTheServer() {
        TestHost host = TestHost.start();
        NavNeitSkillConfig.INSTANCE.hungerCapBonusPerPoint = 0.5;
        try {
            host.command("navneitskill set Steve hp 1234547");
            host.command("navneitskill set Steve hgr 3");
            List<String> t = hud().texts();
            // 20 + 1,234,547 = 1,234,567, shown with dot grouping; 3 hgr at 0.5 each adds 1.5, and
            // the 21.5 cap shows as 22.
            assertTrue(t.containsAll(List.of("Health: 20/1.234.567", "Food: 20/22")), t::toString);
        } finally {
            // Puts back a default config, since INSTANCE is static and shared with later tests.
            NavNeitSkillConfig.INSTANCE = new NavNeitSkillConfig();
        }
    }

    static List<Integer> sent(class_2394 type, int... counts) {
        TestHost host = TestHost.start();
        for (int n : counts) host.server.overworld.method_14199(type, 0, 64, 0, n, 0, 0, 0, 0);
        return MC.method_1562().particles.stream().map(class_2675::method_11545).toList();
    }

    @Test
    void particlePacketsAboveTenAreDropped() {
        // Of the counts 1, 11, 10 and 500, only those up to ten reach the client.
        assertEquals(List.of(1, 10), sent(class_2398.field_11208, 1, 11, 10, 500));
    }

    @Test
    void theTwoListedParticleTypesAreAlwaysDropped() {
        assertEquals(List.of(), sent(class_2398.field_11201, 1, 10));
        assertEquals(List.of(), sent(class_2398.field_11209, 1));
    }
}
