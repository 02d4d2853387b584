/*
 * Builds the mod's common configuration spec together with one holder of typed value handles,
 * grouped under an obtaren section with spider_backpack, enderman_backpack and damage_reduction
 * subsections. The static block runs the private constructor once through the builder's configure
 * call, which returns both the handle holder and the finished spec. The spec is registered by the
 * mod entry point, while abilities read current values through INSTANCE. Each value has a default
 * and an inclusive range.
 */
package com.obtaren.mod;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Forge common config for Obtaren.
 */
public class BackpackConfig {

    /**
     * The only instance, created in the static block; abilities call get() on its handles each
     * time they need a value.
     */
    public static final BackpackConfig INSTANCE;
    /**
     * Built in the same configure call as INSTANCE, so both describe the same set of values.
     */
    public static final ForgeConfigSpec SPEC;

    // --- Spider ---
    public final ForgeConfigSpec.DoubleValue spiderClimbSpeed;

    // --- Enderman ---
    public final ForgeConfigSpec.IntValue endermanTeleportRange;
    /**
     * Stored in seconds; the teleport ability multiplies by 20, so the range 1–3600 gives 20 to
     * 72000 ticks.
     */
    public final ForgeConfigSpec.IntValue endermanCooldownSeconds;

    // --- Damage reductions ---
    public final ForgeConfigSpec.DoubleValue zombieDamageReduction;
    /**
     * Each reduction is the fraction removed, not kept: 0.15 turns 10 damage into 8.5.
     */
    public final ForgeConfigSpec.DoubleValue skeletonProjectileReduction;
    public final ForgeConfigSpec.DoubleValue creeperExplosionReduction;
    public final ForgeConfigSpec.DoubleValue slimeFallReduction;

    static {
        // configure hands a fresh builder to the constructor, then builds the spec once every
        // value has been defined.
        Pair<BackpackConfig, ForgeConfigSpec> pair =
                new ForgeConfigSpec.Builder().configure(BackpackConfig::new);
        INSTANCE = pair.getLeft();
        SPEC = pair.getRight();
    }

    private BackpackConfig(ForgeConfigSpec.Builder builder) {
        // Each push must be matched by a pop; the last pop in the constructor closes this outer
        // section.
        builder.comment("Obtaren Configuration").push("obtaren");

        builder.push("spider_backpack");
        spiderClimbSpeed = builder
                .comment("Vertical wall climbing speed for the Spider Backpack (default: 0.20).")
                .defineInRange("climb_speed", 0.20, 0.05, 1.0);
        builder.pop();

        builder.push("enderman_backpack");
        endermanTeleportRange = builder
                .comment("Maximum teleport distance in blocks for the Enderman Backpack.")
                .defineInRange("teleport_range", 48, 1, 256);
        endermanCooldownSeconds = builder
                .comment("Teleport cooldown in seconds for the Enderman Backpack.")
                .defineInRange("cooldown_seconds", 60, 1, 3600);
        builder.pop();

        builder.push("damage_reduction");
        zombieDamageReduction = builder
                .comment("Fraction of undead damage blocked by the Zombie Backpack (0.0–1.0).")
                .defineInRange("zombie_undead_reduction", 0.20, 0.0, 1.0);
        skeletonProjectileReduction = builder
                .comment("Fraction of projectile damage blocked by the Skeleton Backpack (0.0–1.0).")
                .defineInRange("skeleton_projectile_reduction", 0.15, 0.0, 1.0);
        creeperExplosionReduction = builder
                .comment("Fraction of explosion damage blocked by the Creeper Backpack (0.0–1.0).")
                .defineInRange("creeper_explosion_reduction", 0.25, 0.0, 1.0);
        slimeFallReduction = builder
                .comment("Fraction of fall damage blocked by the Slime Backpack (0.0–1.0).")
                .defineInRange("slime_fall_reduction", 0.50, 0.0, 1.0);
        builder.pop();

        builder.pop();
    }
}
