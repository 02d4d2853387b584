/*
 * Damage hook that reduces damage when the entity behind it is one of several undead mob classes,
 * or any living entity that reports the undead mob type. The configured zombie fraction sets how
 * much is removed. Any other damage is returned unchanged.
 */
package com.obtaren.mod.ability;

import com.obtaren.mod.BackpackConfig;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;

/**
 * Reduces damage from undead entities (Zombie, Skeleton, etc.) by the Zombie Backpack.
 */
public class UndeadDamageReductionAbility implements BackpackAbility {
    
    @Override
    public float onDamage(ServerPlayer player, DamageSource source, float amount) {
        // Damage with no causing entity, or one that is not a living entity, fails this pattern
        // match and falls through to the unchanged amount.
        if (source.m_7639_() instanceof LivingEntity attacker) {
            // The class checks and the mob-type test overlap, and any single match is enough to
            // apply the reduction.
            if (attacker instanceof Zombie ||
                attacker instanceof Skeleton ||
                attacker instanceof Stray ||
                attacker instanceof WitherSkeleton ||
                attacker instanceof Husk ||
                attacker instanceof Drowned ||
                attacker instanceof ZombifiedPiglin ||
                attacker instanceof Phantom ||
                attacker instanceof WitherBoss ||
                attacker.m_6336_() == MobType.f_21641_ /* Undead */) {
                
                float reduction = BackpackConfig.INSTANCE.zombieDamageReduction.get().floatValue();
                // With the default 0.20, 5 damage becomes 5 × 0.8 = 4.
                return amount * (1.0f - reduction);
            }
        }
        return amount;
    }
}
