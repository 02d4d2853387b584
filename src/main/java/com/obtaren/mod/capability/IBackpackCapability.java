/*
 * Contract for per-player backpack state: the equipped stack, per-ability cooldown expiries, NBT
 * save and load, and copying from another instance.
 */
package com.obtaren.mod.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IBackpackCapability {

    ItemStack getEquippedBackpack();

    void setEquippedBackpack(ItemStack stack);

    default boolean hasBackpackEquipped() {
        return !getEquippedBackpack().m_41619_();
    }

    void setCooldown(ResourceLocation abilityId, long currentGameTime, long cooldownTicks);

    long getCooldownExpiry(ResourceLocation abilityId);

    /**
     * Expiry is inclusive: at exactly the stored game time the cooldown already counts as over.
     */
    default boolean isCooldownExpired(ResourceLocation abilityId, long currentGameTime) {
        return currentGameTime >= getCooldownExpiry(abilityId);
    }

    CompoundTag serializeNBT();

    void deserializeNBT(CompoundTag tag);

    void copyFrom(IBackpackCapability other);
}
