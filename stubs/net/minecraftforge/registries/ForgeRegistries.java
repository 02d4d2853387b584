// Stand-in for Forge's ForgeRegistries: the item, menu type and recipe serializer registries, with the vanilla
// entries that the mod's recipe files name.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(ResourceKey.createRegistryKey(new ResourceLocation("item")));
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>(ResourceKey.createRegistryKey(new ResourceLocation("menu")));
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            new IForgeRegistry<>(ResourceKey.createRegistryKey(new ResourceLocation("recipe_serializer")));
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new IForgeRegistry<>(Registries.f_279569_);

    static {
        // Only these five items and the shaped crafting serializer exist here, with the items as
        // new Item objects, while Forge's registries hold every vanilla entry.
        for (String name : List.of("iron_ingot", "gold_ingot", "diamond", "netherite_ingot", "netherite_upgrade_smithing_template")) {
            ITEMS.register(new ResourceLocation(name), new Item(new Item.Properties()));
        }
        RECIPE_SERIALIZERS.register(new ResourceLocation("crafting_shaped"), RecipeSerializer.f_44076_);
    }

    public static List<IForgeRegistry<?>> all() {
        return List.of(ITEMS, MENU_TYPES, RECIPE_SERIALIZERS, CREATIVE_MODE_TABS);
    }
}
