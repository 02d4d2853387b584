/*
 * Applies two kinds of sync packets on the client by writing into the backpack capability.
 * handleSyncEquipped finds an entity by the packet's id and stores the packet's stack as that
 * entity's equipped backpack. handleSyncCooldown writes a cooldown onto mc.f_91074_ and measures
 * it against the local game time.
 */
package com.obtaren.mod.client;

import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.capability.IBackpackCapability;
import com.obtaren.mod.network.PacketSyncCooldown;
import com.obtaren.mod.network.PacketSyncEquipped;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientPacketHandler {

    public static void handleSyncEquipped(PacketSyncEquipped packet) {
        Minecraft mc = Minecraft.m_91087_();
        // Returns before the lookup when f_91073_ is null. An unknown entity id or an entity
        // without the capability is skipped the same quiet way.
        if (mc.f_91073_ == null) return;

        Entity entity = mc.f_91073_.m_6815_(packet.entityId);
        if (entity != null) {
            entity.getCapability(BackpackCapability.BACKPACK).ifPresent((IBackpackCapability cap) -> {
                cap.setEquippedBackpack(packet.equippedStack);
            });
        }
    }

    public static void handleSyncCooldown(PacketSyncCooldown packet) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91074_.m_9236_() == null) return;

        mc.f_91074_.getCapability(BackpackCapability.BACKPACK).ifPresent((IBackpackCapability cap) -> {
            // The packet carries an absolute expiry, so the remaining length is measured against
            // this client's clock. An expiry of 1200 at time 1000 passes start 1000 and length
            // 200, and an expiry already past gives a negative length.
            long currentTime = mc.f_91074_.m_9236_().m_46467_();
            cap.setCooldown(new ResourceLocation(packet.abilityId),
                    currentTime,
                    packet.expiryGameTime - currentTime);
        });
    }
}
