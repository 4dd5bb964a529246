package com.example.lightaura;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LightJobTest {
    @BeforeAll
    static void boot() throws Exception {
        // No such file exists, so boot skips loading it and every config value keeps its default.
        Main.boot(Path.of("no-config.toml"));
    }

    private static boolean lit(List<String> lines, String pos) {
        // Any level counts; the space before "level" keeps "2 65 2" from matching "2 65 20".
        return lines.stream().anyMatch(line -> line.startsWith(pos + " level"));
    }

    /**
     * One test, since the client, level and buses are shared and each step depends on the ticks
     * before it.
     */
    @Test
    void lightFollowsTheHeldItemsAndGoesWhenPutAway() {
        Main.act("hold minecraft:torch");
        assertEquals("tick 10: 0 light blocks", Main.act("tick 10").get(0)); // the change delay holds it back
        List<String> lit = Main.act("tick 10");
        assertEquals("tick 20: 50 light blocks", lit.get(0)); // the air around the player, not the stone
        assertTrue(lit.contains("0 64 0 level 14") && lit.contains("1 64 0 level 12") && lit(lit, "2 65 -2"));
        assertFalse(lit.stream().anyMatch(line -> line.contains(" 63 ")));

        // a brighter off-hand item wins
        Main.act("offhand minecraft:lantern");
        assertTrue(Main.act("tick 20").containsAll(List.of("0 64 0 level 15", "1 64 0 level 13")));

        // put away again, the light dims back to the torch's
        Main.act("offhand minecraft:air");
        assertTrue(Main.act("tick 20").containsAll(List.of("0 64 0 level 14", "1 64 0 level 12")));

        // standing still, the box's corners stay lit on every tick
        for (int i = 0; i < 14; i++) {
            assertTrue(lit(Main.act("tick 1"), "2 65 2"));
        }

        // walked off: the old lights go, new ones follow
        Main.act("move 10 64 0");
        lit = Main.act("tick 20");
        assertTrue(lit(lit, "10 64 0"));
        assertFalse(lit(lit, "0 64 0"));

        Main.act("hold minecraft:air");
        Main.act("offhand minecraft:air");
        // 124 is every tick so far: 10 + 10 + 20 + 20 + 14 + 20 + 30.
        assertEquals(List.of("tick 124: 0 light blocks"), Main.act("tick 30"));
    }
}
