/*
 * Builds the fixed table of backpack definitions, maps each one to its item and its id, and
 * answers lookups by item, stack or id. init registers five NORMAL backpacks with 3 to 7 rows and
 * nine SPECIAL ones with 3 rows and one ability each, all under the obtaren namespace. The two
 * static maps are filled only through register, so lookups made before init return null or false.
 * getAllDefinitions yields definitions in registration order.
 */
package com.obtaren.mod.backpack;

import com.obtaren.mod.ability.ExplosionDamageReductionAbility;
import com.obtaren.mod.ability.FallDamageReductionAbility;
import com.obtaren.mod.ability.FireResistanceAbility;
import com.obtaren.mod.ability.ProjectileDamageReductionAbility;
import com.obtaren.mod.ability.SlowFallingAbility;
import com.obtaren.mod.ability.TeleportAbility;
import com.obtaren.mod.ability.UndeadDamageReductionAbility;
import com.obtaren.mod.ability.WallClimbAbility;
import com.obtaren.mod.ability.WaterBreathingAbility;
import com.obtaren.mod.registry.ModItems;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class BackpackRegistry {

    /**
     * Keys are compared by reference, not by equals, so a lookup finds a definition only with the
     * same Item instance that was passed to register.
     */
    private static final Map<Item, BackpackDefinition> ITEM_TO_DEF = new IdentityHashMap<>();
    /**
     * Insertion order is kept, so getAllDefinitions returns definitions in the order of the
     * register calls in init.
     */
    private static final Map<ResourceLocation, BackpackDefinition> ID_TO_DEF = new LinkedHashMap<>();

    private BackpackRegistry() {
    }

    /**
     * Each ModItems entry is resolved with get() as it is registered, so init must be called when
     * those calls can succeed. Calling it again builds new definitions that replace the old ones
     * under the same keys. Rows set capacity: leather 27 slots, iron 36, gold 45, diamond 54,
     * netherite 63.
     */
    public static void init() {
        // Normal backpacks (tier by rows)
        register(new BackpackDefinition(id("leather_backpack"), BackpackType.NORMAL, 3,
                Collections.emptyList(), "item.obtaren.leather_backpack",
                tex("entity/backpack/leather_backpack")), ModItems.LEATHER_BACKPACK.get());

        register(new BackpackDefinition(id("iron_backpack"), BackpackType.NORMAL, 4,
                Collections.emptyList(), "item.obtaren.iron_backpack",
                tex("entity/backpack/iron_backpack")), ModItems.IRON_BACKPACK.get());

        register(new BackpackDefinition(id("gold_backpack"), BackpackType.NORMAL, 5,
                Collections.emptyList(), "item.obtaren.gold_backpack",
                tex("entity/backpack/gold_backpack")), ModItems.GOLD_BACKPACK.get());

        register(new BackpackDefinition(id("diamond_backpack"), BackpackType.NORMAL, 6,
                Collections.emptyList(), "item.obtaren.diamond_backpack",
                tex("entity/backpack/diamond_backpack")), ModItems.DIAMOND_BACKPACK.get());

        register(new BackpackDefinition(id("netherite_backpack"), BackpackType.NORMAL, 7,
                Collections.emptyList(), "item.obtaren.netherite_backpack",
                tex("entity/backpack/netherite_backpack")), ModItems.NETHERITE_BACKPACK.get());

        // Special backpacks (fixed 3 rows)
        register(new BackpackDefinition(id("zombie_backpack"), BackpackType.SPECIAL, 3,
                List.of(new UndeadDamageReductionAbility()),
                "item.obtaren.zombie_backpack",
                tex("entity/backpack/zombie_backpack")), ModItems.ZOMBIE_BACKPACK.get());

        // Every SPECIAL entry has three rows (27 slots) and a one-element ability list from
        // List.of, which already rejects changes before the record wraps it.
        register(new BackpackDefinition(id("skeleton_backpack"), BackpackType.SPECIAL, 3,
                List.of(new ProjectileDamageReductionAbility()),
                "item.obtaren.skeleton_backpack",
                tex("entity/backpack/skeleton_backpack")), ModItems.SKELETON_BACKPACK.get());

        register(new BackpackDefinition(id("creeper_backpack"), BackpackType.SPECIAL, 3,
                List.of(new ExplosionDamageReductionAbility()),
                "item.obtaren.creeper_backpack",
                tex("entity/backpack/creeper_backpack")), ModItems.CREEPER_BACKPACK.get());

        register(new BackpackDefinition(id("enderman_backpack"), BackpackType.SPECIAL, 3,
                List.of(new TeleportAbility()),
                "item.obtaren.enderman_backpack",
                tex("entity/backpack/enderman_backpack")), ModItems.ENDERMAN_BACKPACK.get());

        register(new BackpackDefinition(id("spider_backpack"), BackpackType.SPECIAL, 3,
                List.of(new WallClimbAbility()),
                "item.obtaren.spider_backpack",
                tex("entity/backpack/spider_backpack")), ModItems.SPIDER_BACKPACK.get());

        register(new BackpackDefinition(id("blaze_backpack"), BackpackType.SPECIAL, 3,
                List.of(new FireResistanceAbility()),
                "item.obtaren.blaze_backpack",
                tex("entity/backpack/blaze_backpack")), ModItems.BLAZE_BACKPACK.get());

        register(new BackpackDefinition(id("slime_backpack"), BackpackType.SPECIAL, 3,
                List.of(new FallDamageReductionAbility()),
                "item.obtaren.slime_backpack",
                tex("entity/backpack/slime_backpack")), ModItems.SLIME_BACKPACK.get());

        register(new BackpackDefinition(id("phantom_backpack"), BackpackType.SPECIAL, 3,
                List.of(new SlowFallingAbility()),
                "item.obtaren.phantom_backpack",
                tex("entity/backpack/phantom_backpack")), ModItems.PHANTOM_BACKPACK.get());

        register(new BackpackDefinition(id("guardian_backpack"), BackpackType.SPECIAL, 3,
                List.of(new WaterBreathingAbility()),
                "item.obtaren.guardian_backpack",
                tex("entity/backpack/guardian_backpack")), ModItems.GUARDIAN_BACKPACK.get());
    }

    public static BackpackDefinition getDefinition(Item item) {
        return ITEM_TO_DEF.get(item);
    }

    /**
     * A stack for which m_41619_() is true returns null without a map lookup. Otherwise only the
     * item from m_41720_() is used, so any stack of a registered item matches, whatever else the
     * stack holds.
     */
    public static BackpackDefinition getDefinition(ItemStack stack) {
        if (stack.m_41619_()) return null;
        return ITEM_TO_DEF.get(stack.m_41720_());
    }

    /**
     * Ids are the ones built by id(), such as obtaren:iron_backpack; an unknown id returns null.
     */
    public static BackpackDefinition getDefinition(ResourceLocation id) {
        return ID_TO_DEF.get(id);
    }

    public static boolean isBackpack(Item item) {
        return ITEM_TO_DEF.containsKey(item);
    }

    /**
     * Gives the same answer as testing the stack form of getDefinition for non-null.
     */
    public static boolean isBackpack(ItemStack stack) {
        return !stack.m_41619_() && ITEM_TO_DEF.containsKey(stack.m_41720_());
    }

    public static Collection<BackpackDefinition> getAllDefinitions() {
        // The view is read-only for callers but tracks the backing map, so it would show entries
        // added by a later register call.
        return Collections.unmodifiableCollection(ID_TO_DEF.values());
    }

    /**
     * Both maps are written together. A repeated item or id overwrites only the entry in the map
     * where it repeats, so the two maps can then hold different definitions.
     */
    private static void register(BackpackDefinition def, Item item) {
        ITEM_TO_DEF.put(item, def);
        ID_TO_DEF.put(def.id(), def);
    }

    /**
     * All ids share the obtaren namespace; id("slime_backpack") gives obtaren:slime_backpack.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation("obtaren", path);
    }

    /**
     * tex("entity/backpack/iron_backpack") gives
     * obtaren:textures/entity/backpack/iron_backpack.png.
     */
    private static ResourceLocation tex(String path) {
        return new ResourceLocation("obtaren", "textures/" + path + ".png");
    }
}
