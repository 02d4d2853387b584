/*
 * Checks that the config file created at load drives the abilities: after the test edits it, the
 * teleport range and cooldown follow the file, while an out-of-range zombie reduction falls back
 * to its default and is written back as such.
 */
package com.obtaren.mod;

import static com.obtaren.mod.TestGame.LOADER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtaren.mod.network.BackpackNetwork;
import com.obtaren.mod.network.PacketTeleportRequest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void theAbilitiesUseTheFileAndAnOutOfRangeValueGoesBackToItsDefault() throws IOException {
        TestGame game = new TestGame();
        Path file = LOADER.configFile(LOADER.configs().get(0));
        String written = Files.readString(file);
        assertTrue(written.contains("#Fraction of fall damage blocked by the Slime Backpack (0.0–1.0)."));
        // A replace does nothing if the default text differs, so the teleport and cooldown checks
        // below also confirm the defaults 48 and 60.
        Files.writeString(file, written.replace("teleport_range = 48", "teleport_range = 20")
                .replace("cooldown_seconds = 60", "cooldown_seconds = 5")
                .replace("zombie_undead_reduction = 0.2", "zombie_undead_reduction = 1.5"));
        try {
            LOADER.loadConfigs();
            assertEquals(0.20, BackpackConfig.INSTANCE.zombieDamageReduction.get());
            assertTrue(Files.readString(file).contains("zombie_undead_reduction = 0.2\n"));

            game.wear("obtaren:enderman_backpack");
            BackpackNetwork.CHANNEL.sendToServer(new PacketTeleportRequest());
            assertEquals(20, game.player.m_20189_(), 1e-9);
            // Sent again at once, the request meets the 5-second cooldown from the file.
            BackpackNetwork.CHANNEL.sendToServer(new PacketTeleportRequest());
            assertEquals("Cooldown remaining: 5s", game.player.messages.get(0).getString());
        } finally {
            // Deleting the file and reloading restore the defaults for later tests, which share
            // the static LOADER.
            Files.delete(file);
            LOADER.loadConfigs();
        }
    }
}
