/*
 * Registers the mod's two custom recipe serializers in the obtaren namespace through a
 * DeferredRegister. The entries only become real registry objects once that DeferredRegister has
 * been registered on the mod event bus, as DeferredRegister requires.
 */
package com.obtaren.mod.registry;

import com.obtaren.mod.recipe.BackpackSmithingRecipe;
import com.obtaren.mod.recipe.BackpackUpgradeRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeSerializers {
    /**
     * The namespace here is the literal obtaren, so it has to stay equal to the mod id that the
     * recipe files use.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "obtaren");

    /**
     * The recipe files name these as their type: obtaren:backpack_upgrade for the crafting table tiers and
     * obtaren:backpack_smithing for the netherite upgrade.
     */
    public static final RegistryObject<RecipeSerializer<BackpackUpgradeRecipe>> BACKPACK_UPGRADE =
            RECIPE_SERIALIZERS.register("backpack_upgrade", BackpackUpgradeRecipe.Serializer::new);

    /**
     * Serializer::new is passed as a supplier, so the serializer is only built when the registry
     * event fires, not when this class loads.
     */
    public static final RegistryObject<RecipeSerializer<BackpackSmithingRecipe>> BACKPACK_SMITHING =
            RECIPE_SERIALIZERS.register("backpack_smithing", BackpackSmithingRecipe.Serializer::new);
}
