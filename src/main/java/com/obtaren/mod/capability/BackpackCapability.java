/*
 * Per-player storage for the equipped backpack stack and ability cooldowns, saved to and loaded
 * from NBT and copied between instances through copyFrom. Cooldowns are held as absolute game-time
 * expiries keyed by the ability id's text, so a check needs only the current time. Callers reach
 * an instance through the static BACKPACK handle, and onRegisterCapabilities registers the
 * interface type.
 */
package com.obtaren.mod.capability;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BackpackCapability implements IBackpackCapability, INBTSerializable<CompoundTag> {

    public static final Capability<IBackpackCapability> BACKPACK = CapabilityManager.get(new CapabilityToken<>() {});

    private ItemStack equippedBackpack = ItemStack.f_41583_;
    private final Map<String, Long> cooldownExpiries = new HashMap<>();

    @SubscribeEvent
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(IBackpackCapability.class);
    }

    @Override
    public ItemStack getEquippedBackpack() {
        return equippedBackpack;
    }

    @Override
    public void setEquippedBackpack(ItemStack stack) {
        this.equippedBackpack = stack;
    }

    @Override
    public boolean hasBackpackEquipped() {
        return !equippedBackpack.m_41619_();
    }

    @Override
    public void setCooldown(ResourceLocation abilityId, long currentGameTime, long cooldownTicks) {
        // Stores the end tick, not the duration: setCooldown(id, 1000, 200) records 1200, and
        // isCooldownExpired turns true at game time 1200.
        cooldownExpiries.put(abilityId.toString(), currentGameTime + cooldownTicks);
    }

    @Override
    public long getCooldownExpiry(ResourceLocation abilityId) {
        // An ability never put on cooldown reads as 0, so it counts as expired at any non-negative
        // game time.
        return cooldownExpiries.getOrDefault(abilityId.toString(), 0L);
    }

    @Override
    public boolean isCooldownExpired(ResourceLocation abilityId, long currentGameTime) {
        return currentGameTime >= getCooldownExpiry(abilityId);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();

        // A stack for which m_41619_() is true writes no "equipped" entry, and deserializeNBT
        // turns that absence back into ItemStack.f_41583_.
        if (!equippedBackpack.m_41619_()) {
            tag.m_128365_("equipped", equippedBackpack.m_41739_(new CompoundTag()));
        }

        CompoundTag cooldowns = new CompoundTag();
        for (Map.Entry<String, Long> entry : cooldownExpiries.entrySet()) {
            cooldowns.m_128356_(entry.getKey(), entry.getValue());
        }
        // The cooldowns compound is written even when it is empty.
        tag.m_128365_("cooldowns", cooldowns);

        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        if (tag.m_128425_("equipped", 10)) {
            equippedBackpack = ItemStack.m_41712_(tag.m_128469_("equipped"));
        } else {
            equippedBackpack = ItemStack.f_41583_;
        }

        // Cleared first, so loaded cooldowns replace the ones already held instead of merging with
        // them.
        cooldownExpiries.clear();
        if (tag.m_128425_("cooldowns", 10)) {
            CompoundTag cooldowns = tag.m_128469_("cooldowns");
            for (String key : cooldowns.m_128431_()) {
                cooldownExpiries.put(key, cooldowns.m_128454_(key));
            }
        }
    }

    @Override
    public void copyFrom(IBackpackCapability other) {
        if (other instanceof BackpackCapability backpackCap) {
            // Stores m_41777_() of the other stack and adds the other's cooldowns on top of this
            // instance's own; an other of a different implementation changes nothing.
            this.equippedBackpack = backpackCap.equippedBackpack.m_41777_();
            this.cooldownExpiries.putAll(backpackCap.cooldownExpiries);
        }
    }
}
