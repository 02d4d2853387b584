// Stand-in for Minecraft's SmithingTransformRecipe: template, base and addition in slots 0, 1 and 2; the result
// carries the base's tag. Only the mod's subclass is made, so the serializer is left to it.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class SmithingTransformRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    final Ingredient template;
    final Ingredient base;
    final Ingredient addition;
    final ItemStack result;

    public SmithingTransformRecipe(ResourceLocation id, Ingredient template, Ingredient base, Ingredient addition,
            ItemStack result) {
        this.id = id;
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.result = result;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return template.test(container.m_8020_(0)) && base.test(container.m_8020_(1)) && addition.test(container.m_8020_(2));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        ItemStack stack = result.m_41777_();
        if (container.m_8020_(1).m_41783_() != null) stack.m_41751_(container.m_8020_(1).m_41783_().m_6426_());
        return stack;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }
}
