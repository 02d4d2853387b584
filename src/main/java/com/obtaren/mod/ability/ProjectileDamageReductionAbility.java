/*
 * Damage hook that scales projectile-tagged damage by one minus the configured skeleton fraction
 * and passes any other damage through unchanged.
 */
package com.obtaren.mod.ability;

import com.obtaren.mod.BackpackConfig;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;

/**
 * Reduces projectile damage by the Skeleton Backpack.
 */
public class ProjectileDamageReductionAbility implements BackpackAbility {
    
    @Override
    public float onDamage(ServerPlayer player, DamageSource source, float amount) {
        if (source.m_269533_(DamageTypeTags.f_268524_)) { // DamageTypeTags.IS_PROJECTILE
            float reduction = BackpackConfig.INSTANCE.skeletonProjectileReduction.get().floatValue();
            // With the default 0.15, 10 damage becomes 10 × 0.85 = 8.5.
            return amount * (1.0f - reduction);
        }
        return amount;
    }
}
