/*
 * Checks one full load of the mod: all fourteen backpack items and the creative tab that lists
 * them, the definitions, the capability, both key mappings with their default keys, a model for
 * each definition, the render layer on every skin renderer, the menu type and its screen, and a
 * zombie hit that must be reduced exactly once.
 */
package com.obtaren.mod;

import static com.obtaren.mod.TestGame.LOADER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;
import com.obtaren.mod.backpack.BackpackDefinition;
import com.obtaren.mod.backpack.BackpackRegistry;
import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.client.BackpackScreen;
import com.obtaren.mod.client.KeyBindings;
import com.obtaren.mod.client.render.BackpackModelRegistry;
import com.obtaren.mod.client.render.BackpackRenderLayer;
import com.obtaren.mod.inventory.BackpackContainerMenu;
import com.obtaren.mod.item.BackpackItem;
import com.obtaren.mod.registry.ModCreativeTabs;

import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadTest {

    @Test
    void loadingRegistersEveryPartOnce() {
        TestGame game = new TestGame();
        // Tiers first, then the mob backpacks; the creative tab must list them in exactly this
        // order.
        List<String> ids = List.of("leather", "iron", "gold", "diamond", "netherite", "zombie", "skeleton", "creeper",
                "enderman", "spider", "blaze", "slime", "phantom", "guardian").stream()
                .map(name -> "obtaren:" + name + "_backpack").toList();
        ids.forEach(id -> assertInstanceOf(BackpackItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))));
        assertEquals(new ResourceLocation("obtaren:obtaren_tab"),
                ForgeRegistries.CREATIVE_MODE_TABS.getKey(ModCreativeTabs.OBTAREN_TAB.get()));
        assertEquals(ids, ModCreativeTabs.OBTAREN_TAB.get().getDisplayItems().stream()
                .map(stack -> stack.m_41720_().toString()).toList());
        // Fourteen, one per id above, so an extra or doubled definition fails here.
        assertEquals(14, BackpackRegistry.getAllDefinitions().size());
        assertTrue(BackpackCapability.BACKPACK.isRegistered());

        // Registering the mappings must add both to the client's key mapping list.
        assertTrue(game.mc.f_91066_.keyMappings.containsAll(List.of(KeyBindings.OPEN_BACKPACK, KeyBindings.TELEPORT)));
        // B and T are the default keys; the scan code is ignored because the key code is not -1.
        assertTrue(KeyBindings.OPEN_BACKPACK.isActiveAndMatches(InputConstants.m_84827_(GLFW.GLFW_KEY_B, 0)));
        assertTrue(KeyBindings.TELEPORT.isActiveAndMatches(InputConstants.m_84827_(GLFW.GLFW_KEY_T, 0)));
        for (BackpackDefinition def : BackpackRegistry.getAllDefinitions()) {
            assertNotNull(BackpackModelRegistry.getModel(def.id()));
        }
        // Exactly one backpack layer per skin renderer, so a layer added twice fails here.
        LOADER.skins.values().forEach(renderer ->
                assertEquals(1, renderer.layers.stream().filter(BackpackRenderLayer.class::isInstance).count()));

        BackpackContainerMenu menu = new BackpackContainerMenu(1, game.player.m_150109_(),
                TestGame.stack("obtaren:leather_backpack", 1));
        assertEquals(menu.getType(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("obtaren:backpack_menu")));
        // The screen factory registered for the menu's type must produce a BackpackScreen.
        assertInstanceOf(BackpackScreen.class, MenuScreens.create(menu, game.player.m_150109_(), Component.m_237113_("")));

        // Each handler runs once, though ObtarenMod registers it and it also carries @Mod.EventBusSubscriber.
        game.wear("obtaren:zombie_backpack");
        LivingHurtEvent hurt = new LivingHurtEvent(game.player,
                new DamageSource(new DamageType("mob"), new Zombie(game.server.level)), 5);
        // The default reduction of 0.2 takes 5 to 4; had the handler run twice, the amount would
        // drop again, to 3.2.
        MinecraftForge.EVENT_BUS.post(hurt);
        assertEquals(4, hurt.getAmount(), 1e-5);
    }
}
