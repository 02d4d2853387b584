/*
 * Client-side wiring on the mod event bus. It registers the screen for BACKPACK_MENU, a body layer
 * definition and two key mappings, then bakes one BackpackModel per layer and adds a
 * BackpackRenderLayer to player renderers. onAddLayers looks up the same layers that
 * onRegisterLayerDefinitions registered, so both must iterate BackpackModelLayers.ALL_LAYERS.
 */
package com.obtaren.mod.client;

import com.obtaren.mod.client.render.BackpackModel;
import com.obtaren.mod.client.render.BackpackModelLayers;
import com.obtaren.mod.client.render.BackpackModelRegistry;
import com.obtaren.mod.client.render.BackpackRenderLayer;
import com.obtaren.mod.registry.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "obtaren", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BackpackClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the screen registration to the main thread instead of running it on
        // the parallel setup thread.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.BACKPACK_MENU.get(), BackpackScreen::new);
        });
    }

    @SubscribeEvent
    public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        for (ModelLayerLocation layer : BackpackModelLayers.ALL_LAYERS) {
            // Every layer gets the same BackpackModel::createBodyLayer definition.
            event.registerLayerDefinition(layer, BackpackModel::createBodyLayer);
        }
    }

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        event.register(KeyBindings.OPEN_BACKPACK);
        event.register(KeyBindings.TELEPORT);
    }

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        for (ModelLayerLocation layer : BackpackModelLayers.ALL_LAYERS) {
            ModelPart part = event.getEntityModels().m_171103_(layer);
            // Each baked model is stored in BackpackModelRegistry under m_171123_() of its layer.
            BackpackModelRegistry.register(layer.m_171123_(), new BackpackModel(part));
        }

        for (String skin : event.getSkins()) {
            LivingEntityRenderer<?, ?> renderer = event.getSkin(skin);
            // Only skins whose renderer is a PlayerRenderer get the backpack layer; other
            // renderers are skipped.
            if (renderer instanceof PlayerRenderer playerRenderer) {
                playerRenderer.m_115326_(new BackpackRenderLayer(playerRenderer));
            }
        }
    }
}
