// Stand-in for Minecraft's PlayerRenderer: the renderer of one player skin.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * This constructor adds no render layers, unlike Minecraft's, which adds armor, held-item and
     * cape layers among others.
     */
    public PlayerRenderer(boolean slim) {
        super(new PlayerModel<>(LayerDefinition.m_171565_(PlayerModel.createMesh(slim), 64, 64).bakeRoot(), slim));
    }
}
