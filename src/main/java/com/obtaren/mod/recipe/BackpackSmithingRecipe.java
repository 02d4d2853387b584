/*
 * Defines a smithing recipe whose output is always one netherite backpack, together with its
 * serializer. The JSON reader and the network reader both build the recipe from three ingredients
 * in the order template, base, addition. The network writer emits the three stored fields in that
 * same order, so the reader and the writer must stay in step. When m_5874_ runs, only the stack at
 * index 1 of the container matters: if m_41782_ holds for it, its m_41783_ data, passed through
 * m_6426_, is set on the new backpack.
 */
package com.obtaren.mod.recipe;

import com.obtaren.mod.registry.ModItems;
import com.obtaren.mod.registry.ModRecipeSerializers;
import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;

public class BackpackSmithingRecipe extends SmithingTransformRecipe {

    /**
     * Kept beside the copy handed to the superclass so that the serializer's writer can reach the
     * ingredients; all three are set once, in the constructor.
     */
    private final Ingredient myTemplate;
    private final Ingredient myBase;
    private final Ingredient myAddition;

    public BackpackSmithingRecipe(ResourceLocation id, Ingredient template, Ingredient base, Ingredient addition) {
        // The fixed result given to the superclass is a netherite backpack, but m_5874_ builds its
        // own fresh stack instead of using this one.
        super(id, template, base, addition,
                new ItemStack(ModItems.NETHERITE_BACKPACK.get()));
        this.myTemplate = template;
        this.myBase = base;
        this.myAddition = addition;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        // Only index 1 is read, so the template and addition stacks never affect the output.
        ItemStack base = container.m_8020_(1);
        ItemStack result = new ItemStack(ModItems.NETHERITE_BACKPACK.get(), 1);

        // Transfer any existing NBT data to the new backpack
        if (base.m_41782_()) {
            // Guarded by m_41782_, so m_41783_ is reached only when that check holds; otherwise a
            // bare backpack is returned.
            result.m_41751_(base.m_41783_().m_6426_());
        }

        return result;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.BACKPACK_SMITHING.get();
    }

    public static class Serializer implements RecipeSerializer<BackpackSmithingRecipe> {

        @Override
        public BackpackSmithingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // Each key is fetched with GsonHelper.m_13930_ and parsed with Ingredient.m_43917_. No
            // result key is read, because the output is fixed in the constructor.
            Ingredient template = Ingredient.m_43917_(
                    GsonHelper.m_13930_(json, "template"));
            Ingredient base = Ingredient.m_43917_(
                    GsonHelper.m_13930_(json, "base"));
            Ingredient addition = Ingredient.m_43917_(
                    GsonHelper.m_13930_(json, "addition"));
            return new BackpackSmithingRecipe(id, template, base, addition);
        }

        @Override
        public BackpackSmithingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The read order template, base, addition must match the write order in m_6178_, or
            // the ingredients come back swapped.
            Ingredient template = Ingredient.m_43940_(buf);
            Ingredient base = Ingredient.m_43940_(buf);
            Ingredient addition = Ingredient.m_43940_(buf);
            return new BackpackSmithingRecipe(id, template, base, addition);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, BackpackSmithingRecipe recipe) {
            recipe.myTemplate.m_43923_(buf);
            recipe.myBase.m_43923_(buf);
            recipe.myAddition.m_43923_(buf);
        }
    }
}
