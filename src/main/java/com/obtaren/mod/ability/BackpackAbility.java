package com.obtaren.mod.ability;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

/**
 * Defines the abilities a backpack can grant when worn.
 */
public interface BackpackAbility {
    
    /**
     * Called every tick while the backpack is equipped.
     * 
     * @param player The player with the backpack equipped
     */
    default void onEquipTick(ServerPlayer player) {}
    
    /**
     * Called when the backpack is unequipped.
     * 
     * @param player The player who unequipped the backpack
     */
    default void onUnequip(ServerPlayer player) {}
    
    /**
     * Called when the player is hurt.
     * 
     * @param player The player hurt
     * @param source The damage source
     * @param amount The original damage amount
     * @return The modified damage amount
     */
    default float onDamage(ServerPlayer player, DamageSource source, float amount) { return amount; }
    
    /**
     * Called when the player presses the key bound (generic).
     * 
     * @param player The player pressing the key
     */
    default void onKeyPress(ServerPlayer player) {}
}
