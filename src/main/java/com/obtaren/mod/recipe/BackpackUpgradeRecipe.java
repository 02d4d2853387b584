/*
 * Wraps a shaped crafting recipe so that its output takes data from a backpack used as an
 * ingredient. The serializer hands JSON reading, network reading and writing to
 * RecipeSerializer.f_44076_. It then rewraps the ShapedRecipe it gets back through the copying
 * constructor, so both formats are that serializer's own. At m_5874_ the recipe's result stack is
 * taken and the grid is scanned for the first BackpackItem. That backpack's m_41783_ data is then
 * set on the result.
 */
package com.obtaren.mod.recipe;

import com.obtaren.mod.item.BackpackItem;
import com.obtaren.mod.registry.ModRecipeSerializers;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

public class BackpackUpgradeRecipe extends ShapedRecipe {

    public BackpackUpgradeRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width,
            int height, NonNullList<Ingredient> recipeItems, ItemStack result) {
        super(id, group, category, width, height, recipeItems, result);
    }

    /**
     * Rebuilds this recipe field by field from an already parsed ShapedRecipe. The result is
     * fetched with RegistryAccess.f_243945_ because no access object is passed in here.
     */
    public BackpackUpgradeRecipe(ShapedRecipe shaped) {
        super(
                shaped.m_6423_(),
                shaped.m_6076_(),
                shaped.m_245232_(),
                shaped.m_44220_(),
                shaped.m_44221_(),
                shaped.m_7527_(),
                shaped.m_8043_(RegistryAccess.f_243945_)
        );
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        // The base output comes from m_8043_ with the caller's access and goes through m_41777_
        // before any data is set on it.
        ItemStack result = m_8043_(access).m_41777_();

        // Find backpack and copy NBT to result
        ItemStack backpackSource = ItemStack.f_41583_;
        // Scans every index from 0 up to m_6643_ and stops at the first BackpackItem. With two
        // backpacks in the grid, only the lower index supplies data; with none, backpackSource
        // stays ItemStack.f_41583_.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41720_() instanceof BackpackItem) {
                backpackSource = stack;
                break;
            }
        }

        // Both checks must pass before m_41783_ is touched, so a missing backpack, or one without
        // data, gives the plain result.
        if (!backpackSource.m_41619_() && backpackSource.m_41782_()) {
            result.m_41751_(backpackSource.m_41783_().m_6426_());
        }

        return result;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.BACKPACK_UPGRADE.get();
    }

    public static class Serializer implements RecipeSerializer<BackpackUpgradeRecipe> {

        @Override
        public BackpackUpgradeRecipe m_6729_(ResourceLocation id, JsonObject json) {
            ShapedRecipe shaped = RecipeSerializer.f_44076_.m_6729_(id, json);
            return new BackpackUpgradeRecipe(shaped);
        }

        @Override
        public BackpackUpgradeRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            ShapedRecipe shaped = RecipeSerializer.f_44076_.m_8005_(id, buf);
            return new BackpackUpgradeRecipe(shaped);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, BackpackUpgradeRecipe recipe) {
            // Written as a plain ShapedRecipe, which is exactly what m_8005_ reads back before
            // wrapping it.
            RecipeSerializer.f_44076_.m_6178_(buf, recipe);
        }
    }
}
