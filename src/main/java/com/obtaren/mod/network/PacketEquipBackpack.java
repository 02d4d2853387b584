/*
 * Equips a backpack on a payload-free client request: on the server thread it checks the sender,
 * skips players who already wear a backpack, and requires BackpackRegistry to accept the main-hand
 * stack. A stack derived from the held one is then stored in the capability, the held stack is
 * reduced, and PacketSyncEquipped tells the player and everyone tracking them.
 */
package com.obtaren.mod.network;

import com.obtaren.mod.backpack.BackpackRegistry;
import com.obtaren.mod.capability.BackpackCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/** Client → Server: equip the backpack held in the main hand. */
public class PacketEquipBackpack {

    public PacketEquipBackpack() {}

    /**
     * Nothing is written or read, so every decoded packet is a fresh, identical request.
     */
    public static void encode(PacketEquipBackpack packet, FriendlyByteBuf buf) { }
    public static PacketEquipBackpack decode(FriendlyByteBuf buf) { return new PacketEquipBackpack(); }

    public static void handle(PacketEquipBackpack packet, Supplier<NetworkEvent.Context> ctx) {
        // Queued work runs on the main server thread, where touching the player and capability is
        // expected.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null || !player.m_6084_()) return;
            player.getCapability(BackpackCapability.BACKPACK).ifPresent(cap -> {
                if (cap.hasBackpackEquipped()) return;
                ItemStack held = player.m_21205_();
                if (!BackpackRegistry.isBackpack(held)) return;

                // The capability's stack is built before held is reduced with m_41774_, so it is
                // derived from the still-unchanged hand stack.
                ItemStack toEquip = held.m_41777_();
                toEquip.m_41764_(1);
                cap.setEquippedBackpack(toEquip);
                held.m_41774_(1);

                BackpackNetwork.sendToTrackingAndSelf(player,
                    new PacketSyncEquipped(player.m_19879_(), toEquip));
            });
        });
        // Marked handled at once; the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
