// Stand-in for Minecraft's PlayerModel: only the body, the part that the backpack hangs on.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102810_;

    public PlayerModel(ModelPart root, boolean slim) {
        this.f_102810_ = root.m_171324_("body");
    }

    /**
     * Ignores slim and builds only the body, while Minecraft's mesh adds head, arms, legs and
     * outer layers, with slim narrowing the arms.
     */
    public static MeshDefinition createMesh(boolean slim) {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4, 0, -2, 8, 12, 4),
                PartPose.m_171419_(0, 0, 0));
        return mesh;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        f_102810_.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
