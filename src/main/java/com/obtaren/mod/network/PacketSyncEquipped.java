/*
 * Sends a player's equipped backpack to clients, identified by entity id, with an empty stack
 * meaning none is equipped. encode writes the id then the stack with m_130055_, and decode reads
 * them back with readInt and m_130267_ in the same order. handle passes the result to
 * ClientPacketHandler.handleSyncEquipped only when running on the client.
 */
package com.obtaren.mod.network;

import com.obtaren.mod.client.ClientPacketHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client: syncs the equipped backpack ItemStack to a player.
 * Sent whenever a player equips or unequips a backpack.
 */
public class PacketSyncEquipped {

    /**
     * The entity id lets the same packet update the sender or another player who is tracking them.
     */
    public final int entityId;
    public final ItemStack equippedStack; // EMPTY = no backpack equipped

    public PacketSyncEquipped(int entityId, ItemStack equippedStack) {
        this.entityId      = entityId;
        this.equippedStack = equippedStack;
    }

    /**
     * Write order must match decode: the int comes first, then the stack.
     */
    public static void encode(PacketSyncEquipped packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.entityId);
        buf.m_130055_(packet.equippedStack);
    }

    public static PacketSyncEquipped decode(FriendlyByteBuf buf) {
        int entityId = buf.readInt();
        ItemStack stack = buf.m_130267_();
        return new PacketSyncEquipped(entityId, stack);
    }

    public static void handle(PacketSyncEquipped packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Nothing runs on a dedicated server.
            if (FMLEnvironment.dist.isClient()) {
                ClientPacketHandler.handleSyncEquipped(packet);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
