/*
 * Damage hook that scales explosion-tagged damage by one minus the configured creeper fraction and
 * passes any other damage through unchanged.
 */
package com.obtaren.mod.ability;

import com.obtaren.mod.BackpackConfig;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;

/**
 * Reduces explosion damage by the Creeper Backpack.
 */
public class ExplosionDamageReductionAbility implements BackpackAbility {
    
    @Override
    public float onDamage(ServerPlayer player, DamageSource source, float amount) {
        if (source.m_269533_(DamageTypeTags.f_268415_)) { // DamageTypeTags.IS_EXPLOSION
            float reduction = BackpackConfig.INSTANCE.creeperExplosionReduction.get().floatValue();
            // With the default 0.25, 8 damage becomes 8 × 0.75 = 6; a fraction of 1.0 blocks all
            // of it.
            return amount * (1.0f - reduction);
        }
        return amount;
    }
}
