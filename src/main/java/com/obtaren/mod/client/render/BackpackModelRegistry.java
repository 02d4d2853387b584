/*
 * Holds one shared map from backpack ids to models, which register fills and getModel reads.
 */
package com.obtaren.mod.client.render;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BackpackModelRegistry {
    private static final Map<ResourceLocation, BackpackModel> MODELS = new HashMap<>();

    public static void register(ResourceLocation id, BackpackModel model) {
        // A second register call with the same id replaces the earlier model.
        MODELS.put(id, model);
    }

    public static BackpackModel getModel(ResourceLocation id) {
        // Returns null for an id that was never registered, and BackpackRenderLayer checks for
        // that and logs a warning.
        return MODELS.get(id);
    }
}
