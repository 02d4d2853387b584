/*
 * Registers the single backpack menu type under the obtaren namespace. It is built through
 * IForgeMenuType.create, with BackpackContainerMenu::createClientSide as its factory.
 */
package com.obtaren.mod.registry;

import com.obtaren.mod.inventory.BackpackContainerMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "obtaren");

    /**
     * createClientSide must accept the window id, player inventory and buffer that the factory
     * taken by IForgeMenuType.create receives.
     */
    public static final RegistryObject<MenuType<BackpackContainerMenu>> BACKPACK_MENU =
            MENU_TYPES.register("backpack_menu",
                    () -> IForgeMenuType.create(BackpackContainerMenu::createClientSide));
}
