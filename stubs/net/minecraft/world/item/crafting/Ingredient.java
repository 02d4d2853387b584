// Stand-in for Minecraft's Ingredient: the items a recipe slot accepts, in the item form of JSON ({"item": id}
// or an array of those); an empty ingredient accepts only an empty slot.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());

    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    public static Ingredient m_43917_(JsonElement json) {
        List<Item> items = new ArrayList<>();
        // Only the {"item": id} form is read here; Minecraft's Ingredient also reads {"tag": id}
        // entries.
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            String id = GsonHelper.getAsString(element.getAsJsonObject(), "item");
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
            items.add(item);
        }
        return new Ingredient(items);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        List<Item> items = new ArrayList<>();
        for (int i = buf.readInt(); i > 0; i--) {
            items.add(buf.m_130267_().m_41720_());
        }
        return new Ingredient(items);
    }

    public void m_43923_(FriendlyByteBuf buf) {
        buf.writeInt(items.size());
        items.forEach(item -> buf.m_130055_(new ItemStack(item)));
    }

    @Override
    public boolean test(ItemStack stack) {
        return items.isEmpty() ? stack.m_41619_() : items.contains(stack.m_41720_());
    }
}
