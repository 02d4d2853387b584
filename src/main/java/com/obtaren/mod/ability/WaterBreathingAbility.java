package com.obtaren.mod.ability;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Grants water breathing, and night vision while underwater, while the backpack is worn.
 */
public class WaterBreathingAbility implements BackpackAbility {
    
    /**
     * Water breathing is refreshed every tick at 60 ticks (3 s), so it cannot lapse while the
     * backpack is worn.
     */
    @Override
    public void onEquipTick(ServerPlayer player) {
        // Add or refresh water breathing effect (3 seconds duration)
        player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 60, 0, false, false));
        
        // Add night vision while underwater (13 seconds duration)
        if (player.m_5842_()) {
            // Night vision is only refreshed while this condition holds. Afterwards it can linger
            // for up to 260 ticks (13 s).
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 260, 0, false, false));
        }
    }
    
    @Override
    public void onUnequip(ServerPlayer player) {
        // Both effects are removed on unequip, each only if present and no longer than the
        // backpack gives it (60 and 260 ticks), so one from a potion stays.
        if (player.m_21023_(MobEffects.f_19608_) && player.m_21124_(MobEffects.f_19608_).m_19557_() <= 60) {
            player.m_21195_(MobEffects.f_19608_);
        }
        if (player.m_21023_(MobEffects.f_19611_) && player.m_21124_(MobEffects.f_19611_).m_19557_() <= 260) {
            player.m_21195_(MobEffects.f_19611_);
        }
    }
}
