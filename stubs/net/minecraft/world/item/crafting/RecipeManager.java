// Stand-in for Minecraft's RecipeManager: reads a recipe file through the serializer that its "type" names.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    public static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        String type = GsonHelper.getAsString(json, "type");
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
        if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        return serializer.m_6729_(id, json);
    }

    /** Reads data/<namespace>/recipes/<path>.json from the class path. */
    public static Recipe<?> load(ResourceLocation id) {
        // Minecraft's RecipeManager has no such loader; it reads recipes from data packs on
        // reload, not from the class path.
        String file = "/data/" + id.getNamespace() + "/recipes/" + id.m_135815_() + ".json";
        InputStream in = RecipeManager.class.getResourceAsStream(file);
        if (in == null) throw new IllegalArgumentException("No recipe file " + file);
        return fromJson(id, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    }
}
