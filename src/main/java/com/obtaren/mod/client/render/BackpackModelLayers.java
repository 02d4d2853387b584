/*
 * Names the model layer for each of fourteen backpack variants, from material tiers to mob-themed
 * ones. It also gathers them in one fixed list so callers can loop over ALL_LAYERS instead of
 * naming each constant.
 */
package com.obtaren.mod.client.render;

import java.util.List;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BackpackModelLayers {
    /**
     * Static fields initialize in textual order, so every constant here is set before ALL_LAYERS
     * is built. List.of rejects null elements, so moving the list above these constants would fail
     * when the class loads.
     */
    public static final ModelLayerLocation LEATHER = create("leather_backpack");
    public static final ModelLayerLocation IRON = create("iron_backpack");
    public static final ModelLayerLocation GOLD = create("gold_backpack");
    public static final ModelLayerLocation DIAMOND = create("diamond_backpack");
    public static final ModelLayerLocation NETHERITE = create("netherite_backpack");
    public static final ModelLayerLocation ZOMBIE = create("zombie_backpack");
    public static final ModelLayerLocation SKELETON = create("skeleton_backpack");
    public static final ModelLayerLocation CREEPER = create("creeper_backpack");
    public static final ModelLayerLocation ENDERMAN = create("enderman_backpack");
    public static final ModelLayerLocation SPIDER = create("spider_backpack");
    public static final ModelLayerLocation BLAZE = create("blaze_backpack");
    public static final ModelLayerLocation SLIME = create("slime_backpack");
    public static final ModelLayerLocation PHANTOM = create("phantom_backpack");
    public static final ModelLayerLocation GUARDIAN = create("guardian_backpack");

    // All backpack model layers
    public static final List<ModelLayerLocation> ALL_LAYERS = List.of(
            LEATHER, IRON, GOLD, DIAMOND, NETHERITE,
            ZOMBIE, SKELETON, CREEPER, ENDERMAN, SPIDER,
            BLAZE, SLIME, PHANTOM, GUARDIAN
    );

    /**
     * Every layer uses the obtaren namespace and the layer name "main". For example,
     * "iron_backpack" gives obtaren:iron_backpack with layer main.
     */
    private static ModelLayerLocation create(String name) {
        return new ModelLayerLocation(new ResourceLocation("obtaren", name), "main");
    }
}
