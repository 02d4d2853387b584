/*
 * Unequips the worn backpack on a payload-free client request. On the server thread it runs
 * PlayerEventHandler.triggerUnequip, gives a stack derived from the equipped one back to the
 * inventory or drops it when the inventory refuses it, clears the capability, and sends an empty
 * PacketSyncEquipped so clients see no backpack.
 */
package com.obtaren.mod.network;

import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.event.PlayerEventHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/** Client → Server: unequip the backpack. */
public class PacketUnequipBackpack {

    public PacketUnequipBackpack() {}

    public static void encode(PacketUnequipBackpack packet, FriendlyByteBuf buf) { }
    public static PacketUnequipBackpack decode(FriendlyByteBuf buf) { return new PacketUnequipBackpack(); }

    public static void handle(PacketUnequipBackpack packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null || !player.m_6084_()) return;

            player.getCapability(BackpackCapability.BACKPACK).ifPresent(cap -> {
                if (!cap.hasBackpackEquipped()) return;
                // triggerUnequip gets the stack while it is still equipped, before it is moved or
                // cleared.
                ItemStack equipped = cap.getEquippedBackpack();

                // Trigger unequip logic
                PlayerEventHandler.triggerUnequip(player, equipped);

                // Put backpack back in inventory
                ItemStack toReturn = equipped.m_41777_();
                boolean added = player.m_150109_().m_36054_(toReturn);
                // When m_36054_ returns false the stack goes to m_36176_, so it is never just
                // discarded.
                if (!added) {
                    // Drop at feet if inventory full
                    player.m_36176_(toReturn, false);
                }
                // Cleared only after the stack has gone to the inventory or the ground.
                cap.setEquippedBackpack(ItemStack.f_41583_);

                // An empty stack is how PacketSyncEquipped signals that no backpack is equipped.
                BackpackNetwork.sendToTrackingAndSelf(player,
                    new PacketSyncEquipped(player.m_19879_(), ItemStack.f_41583_));
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
