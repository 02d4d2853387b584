/*
 * The static LOADER loads the mod once for the whole JVM when the class is first used, and each
 * instance then starts its own server, joins one player and takes the shared client. The helpers
 * build stacks by id, read the backpack capability and equip a backpack the way a player does.
 */
package com.obtaren.mod;

import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.capability.IBackpackCapability;
import com.obtaren.mod.network.BackpackNetwork;
import com.obtaren.mod.network.PacketEquipBackpack;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** The mod loaded once, as the stand-in loader loads it, and a new single-player game for each test. */
public final class TestGame {
    /**
     * Shared by every test, so config edits must be undone, as ConfigTest does.
     */
    public static final ModLoader LOADER = load();

    public final IntegratedServer server = new IntegratedServer();
    /**
     * Relies on field order: server is set on the line above.
     */
    public final ServerPlayer player = server.join();
    public final Minecraft mc = Minecraft.m_91087_();

    private static ModLoader load() {
        try {
            return ModLoader.load(ObtarenMod.class, Path.of("target", "test-run"));
        } catch (ReflectiveOperationException e) {
            // Checked loading failures become unchecked, since the static initializer may not
            // throw them.
            throw new IllegalStateException(e);
        }
    }

    public static ItemStack stack(String id, int count) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
    }

    public static IBackpackCapability backpack(Entity player) {
        // Null when the entity has no backpack capability.
        return player.getCapability(BackpackCapability.BACKPACK).orElse(null);
    }

    /** Equips a backpack as a player does: held in the main hand, then PacketEquipBackpack from the client. */
    public ItemStack wear(String id) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack(id, 1));
        BackpackNetwork.CHANNEL.sendToServer(new PacketEquipBackpack());
        // Returns the worn stack read back from the capability, not the stack put in the hand.
        return backpack(player).getEquippedBackpack();
    }
}
