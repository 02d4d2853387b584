/*
 * Registers one creative mode tab under the obtaren namespace. Its title uses the translation key
 * itemGroup.obtaren.main and its icon is a leather backpack. Its display lambda adds all fourteen
 * backpack items from ModItems in a fixed order: the five material tiers first, then the nine mob
 * variants.
 */
package com.obtaren.mod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "obtaren");

    /**
     * The whole builder runs inside the supplier, and the icon lambda calls LEATHER_BACKPACK.get()
     * only when invoked, so no ModItems entry is read while this class loads.
     */
    public static final RegistryObject<CreativeModeTab> OBTAREN_TAB = TABS.register("obtaren_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.obtaren.main"))
                    .m_257737_(() -> new ItemStack(ModItems.LEATHER_BACKPACK.get()))
                    .m_257501_((params, output) -> {
                        // The order of these calls is the order in which items appear in the tab.
                        // An item added to ModItems but not listed here is absent from the tab.
                        output.m_246326_(ModItems.LEATHER_BACKPACK.get());
                        output.m_246326_(ModItems.IRON_BACKPACK.get());
                        output.m_246326_(ModItems.GOLD_BACKPACK.get());
                        output.m_246326_(ModItems.DIAMOND_BACKPACK.get());
                        output.m_246326_(ModItems.NETHERITE_BACKPACK.get());
                        output.m_246326_(ModItems.ZOMBIE_BACKPACK.get());
                        output.m_246326_(ModItems.SKELETON_BACKPACK.get());
                        output.m_246326_(ModItems.CREEPER_BACKPACK.get());
                        output.m_246326_(ModItems.ENDERMAN_BACKPACK.get());
                        output.m_246326_(ModItems.SPIDER_BACKPACK.get());
                        output.m_246326_(ModItems.BLAZE_BACKPACK.get());
                        output.m_246326_(ModItems.SLIME_BACKPACK.get());
                        output.m_246326_(ModItems.PHANTOM_BACKPACK.get());
                        output.m_246326_(ModItems.GUARDIAN_BACKPACK.get());
                    })
                    .m_257652_()
    );
}
