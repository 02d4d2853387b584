package com.obtaren.mod.ability;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Grants slow-falling effect while the backpack is worn.
 */
public class SlowFallingAbility implements BackpackAbility {
    
    /**
     * This is re-applied every tick with 60 ticks (3 s) of duration, so the effect cannot lapse
     * while the backpack stays worn.
     */
    @Override
    public void onEquipTick(ServerPlayer player) {
        // Add or refresh slow falling potion effect (3 seconds duration)
        player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 60, 0, false, false));
    }
    
    @Override
    public void onUnequip(ServerPlayer player) {
        // The effect is checked first, so unequipping does nothing when the effect is already
        // gone, or lasts longer than the backpack's 60 ticks, as one from a potion does.
        if (player.m_21023_(MobEffects.f_19591_) && player.m_21124_(MobEffects.f_19591_).m_19557_() <= 60) {
            player.m_21195_(MobEffects.f_19591_);
        }
    }
}
