package com.obtaren.mod;

import static com.obtaren.mod.TestGame.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtaren.mod.inventory.BackpackInventory;
import com.obtaren.mod.recipe.BackpackSmithingRecipe;
import com.obtaren.mod.recipe.BackpackUpgradeRecipe;
import com.obtaren.mod.registry.ModRecipeSerializers;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;

import org.junit.jupiter.api.Test;

class RecipeTest {

    private static ItemStack filled(String id) {
        ItemStack backpack = stack(id, 1);
        BackpackInventory contents = new BackpackInventory(27);
        contents.setStackInSlot(0, stack("diamond", 3));
        contents.saveToStack(backpack);
        return backpack;
    }

    @Test
    void craftingUpgradeKeepsTheContentsAlsoWhenReadFromBytes() {
        new TestGame();
        ResourceLocation id = new ResourceLocation("obtaren:iron_backpack");
        BackpackUpgradeRecipe recipe = (BackpackUpgradeRecipe) RecipeManager.load(id);
        RecipeSerializer<BackpackUpgradeRecipe> serializer = ModRecipeSerializers.BACKPACK_UPGRADE.get();
        FriendlyByteBuf buf = new FriendlyByteBuf();
        serializer.m_6178_(buf, recipe);
        BackpackUpgradeRecipe fromBytes = serializer.m_8005_(id, new FriendlyByteBuf(buf.array()));

        TransientCraftingContainer grid = new TransientCraftingContainer(null, 3, 3);
        for (int slot = 0; slot < 9; slot++) {
            grid.setItem(slot, stack("iron_ingot", 1));
        }
        ItemStack leather = filled("obtaren:leather_backpack");
        grid.setItem(4, leather);
        for (BackpackUpgradeRecipe read : new BackpackUpgradeRecipe[] {recipe, fromBytes}) {
            assertTrue(read.m_5818_(grid, null));
            ItemStack result = read.m_5874_(grid, RegistryAccess.f_243945_);
            assertEquals("1 obtaren:iron_backpack", result.toString());
            assertEquals(leather.m_41783_(), result.m_41783_());
            assertEquals(36, BackpackInventory.loadFromStack(result, 36).getSlots());
        }

        grid.setItem(4, stack("iron_ingot", 1));
        assertFalse(recipe.m_5818_(grid, null));
        assertFalse(recipe.m_5874_(grid, RegistryAccess.f_243945_).m_41782_());
    }

    @Test
    void smithingUpgradeKeepsTheContentsAlsoWhenReadFromBytes() {
        new TestGame();
        ResourceLocation id = new ResourceLocation("obtaren:netherite_backpack");
        BackpackSmithingRecipe recipe = (BackpackSmithingRecipe) RecipeManager.load(id);
        RecipeSerializer<BackpackSmithingRecipe> serializer = ModRecipeSerializers.BACKPACK_SMITHING.get();
        FriendlyByteBuf buf = new FriendlyByteBuf();
        serializer.m_6178_(buf, recipe);
        BackpackSmithingRecipe fromBytes = serializer.m_8005_(id, new FriendlyByteBuf(buf.array()));

        SimpleContainer table = new SimpleContainer(3);
        table.setItem(0, stack("netherite_upgrade_smithing_template", 1));
        ItemStack diamond = filled("obtaren:diamond_backpack");
        table.setItem(1, diamond);
        table.setItem(2, stack("netherite_ingot", 1));
        for (BackpackSmithingRecipe read : new BackpackSmithingRecipe[] {recipe, fromBytes}) {
            assertTrue(read.m_5818_(table, null));
            ItemStack result = read.m_5874_(table, RegistryAccess.f_243945_);
            assertEquals("1 obtaren:netherite_backpack", result.toString());
            assertEquals(diamond.m_41783_(), result.m_41783_());
        }
    }
}
