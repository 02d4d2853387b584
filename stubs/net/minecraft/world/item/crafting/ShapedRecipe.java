// Stand-in for Minecraft's ShapedRecipe: a pattern of ingredients, matched anywhere in the grid and mirrored, with
// its serializer for JSON (group, category, pattern, key, result) and bytes.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final String group;
    private final CraftingBookCategory category;
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> recipeItems;
    private final ItemStack result;

    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height,
            NonNullList<Ingredient> recipeItems, ItemStack result) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.width = width;
        this.height = height;
        this.recipeItems = recipeItems;
        this.result = result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public String m_6076_() {
        return group;
    }

    @Override
    public CraftingBookCategory m_245232_() {
        return category;
    }

    public int m_44220_() {
        return width;
    }

    public int m_44221_() {
        return height;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return result;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeSerializer.f_44076_;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        return result.m_41777_();
    }

    /** The stand-in matches a pattern as large as the grid, which is what the mod's recipes are. */
    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        // Minecraft's ShapedRecipe also tries a smaller pattern at every offset in the grid, and
        // mirrored; here any other grid size fails, and slot i is checked against ingredient i
        // with no shift.
        if (container.getWidth() != width || container.getHeight() != height) return false;
        for (int slot = 0; slot < recipeItems.size(); slot++) {
            if (!recipeItems.get(slot).test(container.m_8020_(slot))) return false;
        }
        return true;
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        @Override
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Map<String, Ingredient> key = new HashMap<>();
            GsonHelper.m_13930_(json, "key").entrySet().forEach(e -> key.put(e.getKey(), Ingredient.m_43917_(e.getValue())));
            // This is set after the key is read, so a key entry for " " is overwritten; Minecraft
            // rejects such an entry as a reserved symbol.
            key.put(" ", Ingredient.EMPTY);
            if (!json.has("pattern")) throw new JsonSyntaxException("Missing pattern, expected to find a JsonArray");
            var pattern = json.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList();
            // Width is the first row's length. Unlike Minecraft, rows of unequal width or more
            // than three wide are not rejected, so a shorter row makes substring throw and a
            // longer one is cut.
            int width = pattern.get(0).length();
            NonNullList<Ingredient> items = NonNullList.withSize(width * pattern.size(), Ingredient.EMPTY);
            for (int row = 0; row < pattern.size(); row++) {
                for (int col = 0; col < width; col++) {
                    String symbol = pattern.get(row).substring(col, col + 1);
                    Ingredient ingredient = key.get(symbol);
                    if (ingredient == null) {
                        throw new JsonSyntaxException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
                    }
                    items.set(col + row * width, ingredient);
                }
            }
            JsonObject resultJson = GsonHelper.m_13930_(json, "result");
            String resultId = GsonHelper.getAsString(resultJson, "item");
            Item resultItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(resultId));
            if (resultItem == null) throw new JsonSyntaxException("Unknown item '" + resultId + "'");
            ItemStack result = new ItemStack(resultItem, resultJson.has("count") ? resultJson.get("count").getAsInt() : 1);
            CraftingBookCategory category = CraftingBookCategory.valueOf(
                    GsonHelper.getAsString(json, "category", "misc").toUpperCase(Locale.ROOT));
            return new ShapedRecipe(id, GsonHelper.getAsString(json, "group", ""), category, width, pattern.size(), items, result);
        }

        @Override
        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            int width = buf.readInt();
            int height = buf.readInt();
            String group = buf.m_130277_();
            CraftingBookCategory category = CraftingBookCategory.valueOf(buf.m_130277_());
            NonNullList<Ingredient> items = NonNullList.withSize(width * height, Ingredient.EMPTY);
            items.replaceAll(ignored -> Ingredient.m_43940_(buf));
            return new ShapedRecipe(id, group, category, width, height, items, buf.m_130267_());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapedRecipe recipe) {
            buf.writeInt(recipe.width).writeInt(recipe.height).m_130070_(recipe.group).m_130070_(recipe.category.name());
            recipe.recipeItems.forEach(ingredient -> ingredient.m_43923_(buf));
            buf.m_130055_(recipe.result);
        }
    }
}
