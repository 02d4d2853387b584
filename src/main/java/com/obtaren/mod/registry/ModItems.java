/*
 * Declares fourteen backpack items in a deferred register under the obtaren namespace. Each entry
 * passes the same string both as its registry name and to the BackpackItem constructor, so the two
 * strings must be edited together. The RegistryObject fields are the handles other classes use.
 * Both recipes depend on NETHERITE_BACKPACK for their outputs, and the creative tab lists all
 * fourteen.
 */
package com.obtaren.mod.registry;

import com.obtaren.mod.item.BackpackItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Every entry shares the "obtaren" namespace used by the other registers, so the ids
     * below become "obtaren:<name>".
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "obtaren");

    /**
     * Each BackpackItem is built only inside its supplier lambda. Any .get() on these fields
     * therefore relies on the item having been created by the register.
     */
    public static final RegistryObject<BackpackItem> LEATHER_BACKPACK =
            ITEMS.register("leather_backpack", () -> new BackpackItem("leather_backpack"));

    public static final RegistryObject<BackpackItem> IRON_BACKPACK =
            ITEMS.register("iron_backpack", () -> new BackpackItem("iron_backpack"));

    public static final RegistryObject<BackpackItem> GOLD_BACKPACK =
            ITEMS.register("gold_backpack", () -> new BackpackItem("gold_backpack"));

    public static final RegistryObject<BackpackItem> DIAMOND_BACKPACK =
            ITEMS.register("diamond_backpack", () -> new BackpackItem("diamond_backpack"));

    /**
     * BackpackSmithingRecipe reads this field for its fixed output, so changing this entry also
     * changes what that recipe produces.
     */
    public static final RegistryObject<BackpackItem> NETHERITE_BACKPACK =
            ITEMS.register("netherite_backpack", () -> new BackpackItem("netherite_backpack"));

    /**
     * The nine entries from here to the end differ from the tiers above only by name. Every one is
     * built through the same single-string BackpackItem constructor.
     */
    public static final RegistryObject<BackpackItem> ZOMBIE_BACKPACK =
            ITEMS.register("zombie_backpack", () -> new BackpackItem("zombie_backpack"));

    public static final RegistryObject<BackpackItem> SKELETON_BACKPACK =
            ITEMS.register("skeleton_backpack", () -> new BackpackItem("skeleton_backpack"));

    public static final RegistryObject<BackpackItem> CREEPER_BACKPACK =
            ITEMS.register("creeper_backpack", () -> new BackpackItem("creeper_backpack"));

    public static final RegistryObject<BackpackItem> ENDERMAN_BACKPACK =
            ITEMS.register("enderman_backpack", () -> new BackpackItem("enderman_backpack"));

    public static final RegistryObject<BackpackItem> SPIDER_BACKPACK =
            ITEMS.register("spider_backpack", () -> new BackpackItem("spider_backpack"));

    public static final RegistryObject<BackpackItem> BLAZE_BACKPACK =
            ITEMS.register("blaze_backpack", () -> new BackpackItem("blaze_backpack"));

    public static final RegistryObject<BackpackItem> SLIME_BACKPACK =
            ITEMS.register("slime_backpack", () -> new BackpackItem("slime_backpack"));

    public static final RegistryObject<BackpackItem> PHANTOM_BACKPACK =
            ITEMS.register("phantom_backpack", () -> new BackpackItem("phantom_backpack"));

    public static final RegistryObject<BackpackItem> GUARDIAN_BACKPACK =
            ITEMS.register("guardian_backpack", () -> new BackpackItem("guardian_backpack"));
}
