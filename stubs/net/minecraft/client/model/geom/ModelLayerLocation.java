// Stand-in for Minecraft's ModelLayerLocation: a model id and a layer name.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation m_171123_, String getLayer) {
    @Override
    public String toString() {
        return m_171123_ + "#" + getLayer;
    }
}
