/*
 * Mod entry point, run once when the mod is constructed. It registers the common config spec,
 * attaches the deferred registers and two mod-bus listeners, and registers two handler classes on
 * the global Forge bus. Backpack registry setup and network registration are held back until
 * common setup.
 */
package com.obtaren.mod;

import com.obtaren.mod.backpack.BackpackRegistry;
import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.event.BackpackGuiEventHandler;
import com.obtaren.mod.event.PlayerEventHandler;
import com.obtaren.mod.network.BackpackNetwork;
import com.obtaren.mod.registry.ModCreativeTabs;
import com.obtaren.mod.registry.ModItems;
import com.obtaren.mod.registry.ModMenuTypes;
import com.obtaren.mod.registry.ModRecipeSerializers;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Main mod entry point for Obtaren.
 */
@Mod(ObtarenMod.MOD_ID)
public class ObtarenMod {

    /**
     * Namespace for the mod's resource locations, such as the teleport cooldown key.
     */
    public static final String MOD_ID = "obtaren";

    public ObtarenMod() {
        // Bus for this mod's registration and lifecycle events, kept apart from the global Forge
        // bus used further down.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // --- Config ---
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BackpackConfig.SPEC);

        // --- Deferred Registers ---
        ModItems.ITEMS.register(modBus);
        ModMenuTypes.MENU_TYPES.register(modBus);
        ModRecipeSerializers.RECIPE_SERIALIZERS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);

        // --- Mod bus listeners ---
        modBus.addListener(this::commonSetup);
        modBus.addListener(BackpackCapability::onRegisterCapabilities);

        // --- Forge bus listeners ---
        MinecraftForge.EVENT_BUS.register(PlayerEventHandler.class);
        MinecraftForge.EVENT_BUS.register(BackpackGuiEventHandler.class);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the block on the main thread after parallel setup, so these steps do
        // not overlap with other mods' setup.
        event.enqueueWork(() -> {
            BackpackRegistry.init();
            BackpackNetwork.register();
        });
    }
}
