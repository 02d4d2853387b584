/*
 * Checks the two backpack upgrade recipes, crafting from leather to iron and smithing from diamond
 * to netherite, each both as loaded from its file and after a write and read through a byte
 * buffer. In every case the result must carry the tag, and so the contents, of the backpack it was
 * made from.
 */
package com.obtaren.mod;

import static com.obtaren.mod.TestGame.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtaren.mod.inventory.BackpackInventory;
import com.obtaren.mod.recipe.BackpackSmithingRecipe;
import com.obtaren.mod.recipe.BackpackUpgradeRecipe;
import com.obtaren.mod.registry.ModRecipeSerializers;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;

import org.junit.jupiter.api.Test;

class RecipeTest {

    /**
     * A backpack with 3 diamonds saved in slot 0 of 27, so its tag is not empty and a lost tag
     * would show.
     */
    private static ItemStack filled(String id) {
        ItemStack backpack = stack(id, 1);
        BackpackInventory contents = new BackpackInventory(27);
        contents.setStackInSlot(0, stack("diamond", 3));
        contents.saveToStack(backpack);
        return backpack;
    }

    /** The recipe file read as the game reads it, and that recipe again after it crossed as bytes. */
    @SuppressWarnings("unchecked")
    private static <T extends Recipe<?>> List<T> readTwice(String file, RecipeSerializer<T> serializer) {
        new TestGame();
        ResourceLocation id = new ResourceLocation(file);
        // The unchecked cast assumes the file holds a recipe of the serializer's type.
        T recipe = (T) RecipeManager.load(id);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        serializer.m_6178_(buf, recipe);
        // The second entry is read from a new buffer over the written bytes, so it carries only
        // what the serializer writes.
        return List.of(recipe, serializer.m_8005_(id, new FriendlyByteBuf(buf.array())));
    }

    @Test
    void craftingUpgradeKeepsTheContentsAlsoWhenReadFromBytes() {
        List<BackpackUpgradeRecipe> recipes = readTwice("obtaren:iron_backpack", ModRecipeSerializers.BACKPACK_UPGRADE.get());

        // Nine iron ingots, then the centre slot 4 takes the leather backpack instead.
        TransientCraftingContainer grid = new TransientCraftingContainer(null, 3, 3);
        for (int slot = 0; slot < 9; slot++) {
            grid.setItem(slot, stack("iron_ingot", 1));
        }
        ItemStack leather = filled("obtaren:leather_backpack");
        grid.setItem(4, leather);
        for (BackpackUpgradeRecipe read : recipes) {
            assertTrue(read.m_5818_(grid, null));
            ItemStack result = read.m_5874_(grid, RegistryAccess.f_243945_);
            assertEquals("1 obtaren:iron_backpack", result.toString());
            assertEquals(leather.m_41783_(), result.m_41783_());
            // The copied contents, saved for 27 slots, load at the iron tier's 36.
            assertEquals(36, BackpackInventory.loadFromStack(result, 36).getSlots());
        }

        // With iron in the centre there is no backpack, so the grid must not match and m_5874_
        // must give a stack for which m_41782_ is false.
        grid.setItem(4, stack("iron_ingot", 1));
        assertFalse(recipes.get(0).m_5818_(grid, null));
        assertFalse(recipes.get(0).m_5874_(grid, RegistryAccess.f_243945_).m_41782_());
    }

    @Test
    void smithingUpgradeKeepsTheContentsAlsoWhenReadFromBytes() {
        List<BackpackSmithingRecipe> recipes = readTwice("obtaren:netherite_backpack", ModRecipeSerializers.BACKPACK_SMITHING.get());

        SimpleContainer table = new SimpleContainer(3);
        // Template, then the filled diamond backpack, then the ingot, in slots 0 to 2.
        table.setItem(0, stack("netherite_upgrade_smithing_template", 1));
        ItemStack diamond = filled("obtaren:diamond_backpack");
        table.setItem(1, diamond);
        table.setItem(2, stack("netherite_ingot", 1));
        for (BackpackSmithingRecipe read : recipes) {
            assertTrue(read.m_5818_(table, null));
            ItemStack result = read.m_5874_(table, RegistryAccess.f_243945_);
            assertEquals("1 obtaren:netherite_backpack", result.toString());
            assertEquals(diamond.m_41783_(), result.m_41783_());
        }
    }
}
