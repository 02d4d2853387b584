/*
 * Gives each player its own BackpackCapability instance. It answers BACKPACK requests with a
 * LazyOptional over that instance, and it saves and loads the instance with the player by
 * delegating to the capability's serializeNBT and deserializeNBT.
 */
package com.obtaren.mod.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Holds one BackpackCapability per player, answers it for BACKPACK, and saves it with the player.
 */
public class BackpackCapabilityProvider implements ICapabilitySerializable<CompoundTag> {

    private final BackpackCapability backpack = new BackpackCapability();
    private final LazyOptional<IBackpackCapability> optional = LazyOptional.of(() -> backpack);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // orEmpty yields an empty LazyOptional for any other capability, which CapabilityTest
        // checks with an unrelated token.
        return BackpackCapability.BACKPACK.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return backpack.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        backpack.deserializeNBT(nbt);
    }
}
