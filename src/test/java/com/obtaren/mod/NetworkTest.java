/*
 * Sends the mod's packets and checks both ends: an equip packet wears exactly one backpack from
 * the main hand and mirrors it to the client's player, wears nothing from a hand without a
 * backpack, and a cooldown sync stores its expiry tick on the client as sent.
 */
package com.obtaren.mod;

import static com.obtaren.mod.TestGame.backpack;
import static com.obtaren.mod.TestGame.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtaren.mod.network.BackpackNetwork;
import com.obtaren.mod.network.PacketEquipBackpack;
import com.obtaren.mod.network.PacketSyncCooldown;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class NetworkTest {

    @Test
    void equipPacketWearsOneHeldBackpackAndSyncsTheClient() {
        TestGame game = new TestGame();
        // Three in hand, so the test can see that only one is taken.
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack("obtaren:leather_backpack", 3));
        BackpackNetwork.CHANNEL.sendToServer(new PacketEquipBackpack());
        ItemStack worn = backpack(game.player).getEquippedBackpack();
        assertEquals("1 obtaren:leather_backpack", worn.toString());
        assertEquals(2, game.player.m_21205_().m_41613_());
        assertEquals("1 obtaren:leather_backpack", backpack(game.mc.f_91074_).getEquippedBackpack().toString());

        // A second equip while one is worn leaves the worn stack and the two in hand unchanged.
        BackpackNetwork.CHANNEL.sendToServer(new PacketEquipBackpack());
        assertEquals(worn, backpack(game.player).getEquippedBackpack());
        assertEquals(2, game.player.m_21205_().m_41613_());
    }

    @Test
    void equipPacketWearsNothingFromAHandWithoutABackpack() {
        TestGame game = new TestGame();
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack("iron_ingot", 4));
        BackpackNetwork.CHANNEL.sendToServer(new PacketEquipBackpack());
        assertEquals(4, game.player.m_21205_().m_41613_());
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        BackpackNetwork.CHANNEL.sendToServer(new PacketEquipBackpack());
        assertFalse(backpack(game.player).hasBackpackEquipped());
    }

    @Test
    void cooldownSyncReachesTheClientAgainstItsOwnClock() {
        TestGame game = new TestGame();
        // The client clock is at 1000, yet the expiry stays 1200: it is kept as a tick on that
        // clock, not shifted by the current time.
        game.server.clientLevel.setGameTime(1000);
        ResourceLocation teleport = new ResourceLocation("obtaren:teleport");
        BackpackNetwork.sendToPlayer(game.player, new PacketSyncCooldown(teleport.toString(), 1200));
        assertEquals(1200, backpack(game.mc.f_91074_).getCooldownExpiry(teleport));
        assertFalse(backpack(game.mc.f_91074_).isCooldownExpired(teleport, 1199));
        // The expiry tick itself already counts as expired; one tick before does not.
        assertTrue(backpack(game.mc.f_91074_).isCooldownExpired(teleport, 1200));
    }
}
