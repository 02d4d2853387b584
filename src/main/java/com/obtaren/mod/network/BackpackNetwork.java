package com.obtaren.mod.network;

import com.obtaren.mod.ObtarenMod;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's packet channel, obtaren:main.
 */
public class BackpackNetwork {

    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ObtarenMod.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Registers every packet with its own encode, decode and handle methods; the index is the packet's id on the
     * wire, so the order here must be the same on both sides.
     */
    public static void register() {
        int id = 0;
        CHANNEL.registerMessage(id++, PacketEquipBackpack.class, PacketEquipBackpack::encode,
                PacketEquipBackpack::decode, PacketEquipBackpack::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(id++, PacketOpenBackpack.class, PacketOpenBackpack::encode,
                PacketOpenBackpack::decode, PacketOpenBackpack::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(id++, PacketTeleportRequest.class, PacketTeleportRequest::encode,
                PacketTeleportRequest::decode, PacketTeleportRequest::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(id++, PacketUnequipBackpack.class, PacketUnequipBackpack::encode,
                PacketUnequipBackpack::decode, PacketUnequipBackpack::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(id++, PacketSyncEquipped.class, PacketSyncEquipped::encode,
                PacketSyncEquipped::decode, PacketSyncEquipped::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(id++, PacketSyncCooldown.class, PacketSyncCooldown::encode,
                PacketSyncCooldown::decode, PacketSyncCooldown::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    public static <MSG> void sendToPlayer(ServerPlayer player, MSG message) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    /**
     * Reaches the player and every client that tracks it, so they all see the same backpack.
     */
    public static <MSG> void sendToTrackingAndSelf(ServerPlayer player, MSG message) {
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), message);
    }
}
