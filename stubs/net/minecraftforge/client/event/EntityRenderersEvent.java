// Stand-in for Forge's EntityRenderersEvent: layer definitions registered, then layers added to the renderers.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, LayerDefinition> definitions;

        public RegisterLayerDefinitions(Map<ModelLayerLocation, LayerDefinition> definitions) {
            this.definitions = definitions;
        }

        /**
         * Calls the supplier at once, while Forge stores it and builds the definition later, when
         * the model roots are made.
         */
        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
            definitions.put(layer, supplier.get());
        }
    }

    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, LivingEntityRenderer<?, ?>> skins;
        private final EntityModelSet models;

        public AddLayers(Map<String, LivingEntityRenderer<?, ?>> skins, EntityModelSet models) {
            this.skins = skins;
            this.models = models;
        }

        public Set<String> getSkins() {
            return skins.keySet();
        }

        public LivingEntityRenderer<?, ?> getSkin(String skin) {
            return skins.get(skin);
        }

        public EntityModelSet getEntityModels() {
            return models;
        }
    }
}
