/*
 * Opens the backpack screen on a payload-free client request. On the server thread it needs a live
 * sender with an equipped, non-empty backpack that BackpackRegistry has a definition for; any
 * failed check ends silently. NetworkHooks.openScreen then builds a BackpackContainerMenu around
 * the equipped stack on the server and sends the same stack to the client as extra data, written
 * with m_130055_ as in PacketSyncEquipped.
 */
package com.obtaren.mod.network;

import com.obtaren.mod.backpack.BackpackDefinition;
import com.obtaren.mod.backpack.BackpackRegistry;
import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.inventory.BackpackContainerMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/** Client → Server: open the backpack GUI. */
public class PacketOpenBackpack {

    public PacketOpenBackpack() {}

    public static void encode(PacketOpenBackpack packet, FriendlyByteBuf buf) { }
    public static PacketOpenBackpack decode(FriendlyByteBuf buf) { return new PacketOpenBackpack(); }

    public static void handle(PacketOpenBackpack packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null || !player.m_6084_()) return;

            player.getCapability(BackpackCapability.BACKPACK).ifPresent(cap -> {
                // Both hasBackpackEquipped and an empty-stack check must pass before the
                // definition lookup.
                if (!cap.hasBackpackEquipped()) return;
                ItemStack equipped = cap.getEquippedBackpack();
                if (equipped.m_41619_()) return;

                // Without a definition no GUI opens, even though a stack is equipped.
                BackpackDefinition def = BackpackRegistry.getDefinition(equipped);
                if (def == null) return;

                // Open the container menu server-side
                NetworkHooks.openScreen(player,
                    new SimpleMenuProvider(
                        (id, inv, p) -> new BackpackContainerMenu(id, inv, equipped),
                        Component.m_237115_("container.obtaren.backpack")
                    ),
                    buf -> buf.m_130055_(equipped)
                );
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
