/*
 * Draws a player's equipped backpack on top of the player model. Each render call follows a chain:
 * it reads the stack from the backpack capability, resolves its BackpackDefinition, and fetches
 * the BackpackModel registered under that definition's id. It then draws the model with the
 * definition's texture, placed relative to the player model's body part. Any missing link ends the
 * call without drawing.
 */
package com.obtaren.mod.client.render;

import com.obtaren.mod.backpack.BackpackDefinition;
import com.obtaren.mod.backpack.BackpackRegistry;
import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.capability.IBackpackCapability;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@OnlyIn(Dist.CLIENT)
public class BackpackRenderLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private static final Logger LOGGER = LogManager.getLogger();

    public BackpackRenderLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Checked before the capability is read, so when m_20145_ holds, nothing below runs.
        if (player.m_20145_()) return;

        player.getCapability(BackpackCapability.BACKPACK).ifPresent((IBackpackCapability cap) -> {
            ItemStack equipped = cap.getEquippedBackpack();
            if (equipped.m_41619_()) return;

            BackpackDefinition def = BackpackRegistry.getDefinition(equipped);
            // A stack with no definition is skipped silently, unlike a missing model below, which
            // is logged.
            if (def == null) return;

            BackpackModel backpackModel = BackpackModelRegistry.getModel(def.id());
            if (backpackModel == null) {
                // This runs on every render call, so a single missing model repeats the warning
                // each time the player is drawn.
                LOGGER.warn("Missing 3D backpack model for definition: " + def.id());
                return;
            }

            ResourceLocation texture = def.texture();

            // Every transform pushed from here is undone by the matching call at the end. All the
            // early returns above come before this point, so none of them leaves the stack
            // unbalanced.
            poseStack.m_85836_();

            // Attach backpack to the body
            this.m_117386_().f_102810_.m_104299_(poseStack);
            
            // Offset one pixel down and two pixels back from the body pivot (0.0625 per pixel)
            poseStack.m_252880_(0.0f, 0.0625f, 0.125f); 

            VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(texture));
            
            // All four colour factors are 1.0, so the texture is drawn untinted and fully opaque.
            // The overlay is the fixed value f_118083_ and does not depend on the player.
            backpackModel.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);

            poseStack.m_85849_();
        });
    }
}
