/*
 * Boots the stub client once from a TOML file with a change delay of 4 and a light-item list that
 * mixes valid and malformed entries, then drives it with actions and checks the light levels set
 * around the player.
 */
package com.example.lightaura;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigJobTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void boot() throws Exception {
        Path config = Files.writeString(dir.resolve("lightaura-client.toml"), "lightChangeDelay = 4\n"
                + "lightItems = [\"minecraft:redstone_torch=12\", \"minecraft:torch\", \"minecraft:torch=bright\", \"minecraft:nope=5\"]\n");
        Main.boot(config);
    }

    @Test
    void customItemsAndDelayApplyAndMalformedEntriesAreSkipped() {
        Main.act("hold minecraft:redstone_torch");
        assertTrue(Main.act("tick 10").containsAll(List.of("0 64 0 level 12", "1 64 0 level 10")));
        Main.act("hold minecraft:torch");
        // Neither torch entry carries a usable number, so this expects 14, the same level
        // LightJobTest expects with no file at all.
        assertTrue(Main.act("tick 40").containsAll(List.of("0 64 0 level 14", "1 64 0 level 12")));
    }
}
