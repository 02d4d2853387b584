/*
 * Tests that the worn backpack, the contents stored in its tag and its cooldowns survive saving
 * the player and loading it into a new one. Also checks that a saved backpack entry without an
 * equipped stack loads with nothing worn.
 */
package com.obtaren.mod;

import static com.obtaren.mod.TestGame.backpack;
import static com.obtaren.mod.TestGame.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.obtaren.mod.capability.IBackpackCapability;
import com.obtaren.mod.inventory.BackpackInventory;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

import org.junit.jupiter.api.Test;

class CapabilityTest {
    private static final ResourceLocation TELEPORT = new ResourceLocation("obtaren:teleport");

    @Test
    void wornBackpackAndCooldownsAreSavedAndLoadedWithThePlayer() {
        TestGame game = new TestGame();
        ItemStack iron = stack("obtaren:iron_backpack", 1);
        // Writing 36 slots with two diamonds in slot 3 into the iron stack's tag means the tag
        // comparison below also covers the contents.
        BackpackInventory contents = new BackpackInventory(36);
        contents.setStackInSlot(3, stack("diamond", 2));
        contents.saveToStack(iron);
        backpack(game.player).setEquippedBackpack(iron);
        // setCooldown(TELEPORT, 100, 1200) gives an expiry of 100 + 1200 = 1300, which must still
        // hold after loading.
        backpack(game.player).setCooldown(TELEPORT, 100, 1200);

        ServerPlayer loaded = new ServerPlayer(game.server.level);
        // Saving one player and loading the result into a fresh one runs the provider's
        // serializeNBT and deserializeNBT.
        loaded.load(game.player.saveWithoutId(new CompoundTag()));
        IBackpackCapability cap = backpack(loaded);
        assertEquals(iron.m_41720_(), cap.getEquippedBackpack().m_41720_());
        assertEquals(iron.m_41783_(), cap.getEquippedBackpack().m_41783_());
        assertEquals(1300, cap.getCooldownExpiry(TELEPORT));
        // A capability other than BACKPACK is not offered by the provider.
        assertFalse(loaded.getCapability(CapabilityManager.get(new CapabilityToken<String>() {})).isPresent());
    }

    @Test
    void savedDataWithoutAnEquippedEntryLoadsWithNothingWorn() {
        TestGame game = new TestGame();
        game.wear("obtaren:iron_backpack");
        CompoundTag caps = new CompoundTag();
        // The empty obtaren:backpack tag inside ForgeCaps replaces the saved state, so loading has
        // to clear the iron backpack worn before rather than keep it.
        caps.m_128365_("obtaren:backpack", new CompoundTag());
        CompoundTag saved = new CompoundTag();
        saved.m_128365_("ForgeCaps", caps);
        game.player.load(saved);
        assertFalse(backpack(game.player).hasBackpackEquipped());
    }
}
