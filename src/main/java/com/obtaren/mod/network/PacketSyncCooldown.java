/*
 * Carries an ability id and the game time at which its cooldown ends from server to client. encode
 * writes the id then the time, and decode reads them back in that order. On arrival handle queues
 * the packet to ClientPacketHandler.handleSyncCooldown, only when running on the client.
 */
package com.obtaren.mod.network;

import com.obtaren.mod.client.ClientPacketHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;

/** Server → Client: sync an ability cooldown expiry time. */
public class PacketSyncCooldown {
    public final String abilityId;
    /**
     * An absolute game time, not a remaining duration.
     */
    public final long expiryGameTime;

    public PacketSyncCooldown(String abilityId, long expiryGameTime) {
        this.abilityId = abilityId;
        this.expiryGameTime = expiryGameTime;
    }

    /**
     * Same result as the constructor.
     */
    public static PacketSyncCooldown create(String abilityId, long expiryGameTime) {
        return new PacketSyncCooldown(abilityId, expiryGameTime);
    }

    /**
     * Field order here must match decode, or the string and long would be misread.
     */
    public static void encode(PacketSyncCooldown packet, FriendlyByteBuf buf) {
        buf.m_130070_(packet.abilityId);
        buf.writeLong(packet.expiryGameTime);
    }

    public static PacketSyncCooldown decode(FriendlyByteBuf buf) {
        return new PacketSyncCooldown(buf.m_130277_(), buf.readLong());
    }

    public static void handle(PacketSyncCooldown packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // On a dedicated server the queued work does nothing, keeping client-only code from
            // running there.
            if (FMLEnvironment.dist.isClient()) {
                ClientPacketHandler.handleSyncCooldown(packet);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
