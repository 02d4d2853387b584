// Stand-in for Minecraft's ModelPart: cubes and named children at a pose; rendering hands the eight corners of
// each cube, its own and its children's, to the buffer.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    /**
     * Only translates; Minecraft's version also rotates by the part's angles and applies its
     * scale.
     */
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(x / 16.0F, y / 16.0F, z / 16.0F);
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        if (!visible) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        double[] at = poseStack.last();
        // Sends only each corner's position and ignores light, overlay and colour, while Minecraft
        // writes textured, lit faces.
        for (Cube cube : cubes) {
            for (int corner = 0; corner < 8; corner++) {
                buffer.m_5483_(at[0] + ((corner & 1) == 0 ? cube.minX() : cube.maxX()) / 16.0,
                        at[1] + ((corner & 2) == 0 ? cube.minY() : cube.maxY()) / 16.0,
                        at[2] + ((corner & 4) == 0 ? cube.minZ() : cube.maxZ()) / 16.0);
            }
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }

    public record Cube(int texU, int texV, float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
    }
}
