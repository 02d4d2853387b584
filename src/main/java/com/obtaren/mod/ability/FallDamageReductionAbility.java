/*
 * Damage hook that scales fall damage by one minus the configured slime fraction and leaves any
 * other damage unchanged.
 */
package com.obtaren.mod.ability;

import com.obtaren.mod.BackpackConfig;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;

/**
 * Reduces fall damage by the configured fraction.
 */
public class FallDamageReductionAbility implements BackpackAbility {
    
    @Override
    public float onDamage(ServerPlayer player, DamageSource source, float amount) {
        // The second test compares a name from the source's damage type with "fall", so a match on
        // either test is enough.
        if (source.m_269533_(DamageTypeTags.f_268549_) || source.m_269415_().f_268677_().equals("fall")) { // DamageTypeTags.IS_FALL or "fall"
            float reduction = BackpackConfig.INSTANCE.slimeFallReduction.get().floatValue();
            // The default 0.50 halves the damage: 6 becomes 3.
            return amount * (1.0f - reduction);
        }
        return amount;
    }
}
