/*
 * Forwards a teleport key press to the equipped backpack's TeleportAbility. The packet has no
 * payload; on the server thread the handler looks up the equipped stack's BackpackDefinition and
 * calls onKeyPress on the first TeleportAbility among its abilities. A missing definition or no
 * such ability ends the handler without effect.
 */
package com.obtaren.mod.network;

import com.obtaren.mod.ability.TeleportAbility;
import com.obtaren.mod.backpack.BackpackDefinition;
import com.obtaren.mod.backpack.BackpackRegistry;
import com.obtaren.mod.capability.BackpackCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/** Client → Server: teleport key was pressed. */
public class PacketTeleportRequest {

    public PacketTeleportRequest() {}

    public static void encode(PacketTeleportRequest packet, FriendlyByteBuf buf) { }
    public static PacketTeleportRequest decode(FriendlyByteBuf buf) { return new PacketTeleportRequest(); }

    public static void handle(PacketTeleportRequest packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null || !player.m_6084_()) return;
            player.getCapability(BackpackCapability.BACKPACK).ifPresent(cap -> {
                // Unlike the other handlers, no hasBackpackEquipped check is made here; the only
                // gate is getDefinition returning non-null.
                ItemStack equipped = cap.getEquippedBackpack();
                BackpackDefinition def = BackpackRegistry.getDefinition(equipped);
                if (def == null) return;
                // Find and activate TeleportAbility
                def.abilities().stream()
                    .filter(a -> a instanceof TeleportAbility)
                    .findFirst()
                    .ifPresent(a -> a.onKeyPress(player));
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
