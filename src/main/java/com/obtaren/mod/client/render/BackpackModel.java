/*
 * Defines and draws a backpack mesh for players. createBodyLayer builds four named parts (body,
 * top_flap, left_strap and right_strap), and the constructor fetches each of them from the root by
 * the same names. The animation hook is empty, so the pose never follows movement and placement
 * comes wholly from the caller's pose stack.
 */
package com.obtaren.mod.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BackpackModel extends EntityModel<AbstractClientPlayer> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart topFlap;
    private final ModelPart leftStrap;
    private final ModelPart rightStrap;

    public BackpackModel(ModelPart root) {
        this.root = root;
        // These strings must match the names given in createBodyLayer, because each part is looked
        // up by name.
        this.body = root.m_171324_("body");
        this.topFlap = root.m_171324_("top_flap");
        this.leftStrap = root.m_171324_("left_strap");
        this.rightStrap = root.m_171324_("right_strap");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The body part carries three cubes and top_flap carries two. Every part is posed at the
        // origin, so all four share one pivot and are placed only by the transform applied before
        // drawing.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.0F, 0.0F, 0.0F, 8.0F, 10.0F, 4.0F)
                .m_171514_(18, 20).m_171481_(-2.5F, 3.0F, 4.0F, 5.0F, 5.0F, 1.0F)
                .m_171514_(0, 0).m_171481_(-0.5F, 5.0F, 5.0F, 1.0F, 1.5F, 0.5F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        partdefinition.m_171599_("top_flap", CubeListBuilder.m_171558_()
                .m_171514_(0, 14).m_171481_(-4.5F, -1.0F, -0.5F, 9.0F, 2.0F, 4.5F)
                .m_171514_(0, 20).m_171481_(-1.5F, -2.0F, 1.25F, 3.0F, 1.0F, 1.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        partdefinition.m_171599_("left_strap", CubeListBuilder.m_171558_()
                .m_171514_(0, 20).m_171481_(-3.5F, 0.0F, -4.0F, 1.0F, 10.0F, 4.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        partdefinition.m_171599_("right_strap", CubeListBuilder.m_171558_()
                .m_171514_(10, 20).m_171481_(2.5F, 0.0F, -4.0F, 1.0F, 10.0F, 4.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    /**
     * Left empty, so limb swing, head turn and age have no effect on the backpack's shape.
     */
    @Override
    public void m_6973_(AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Draws from root with the light, overlay and colour passed in. BackpackRenderLayer always
        // passes 1.0 for every colour factor.
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
