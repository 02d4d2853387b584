// Stand-in for Minecraft's GsonHelper: typed JSON members, with an error naming a missing one.
package net.minecraft.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static JsonObject m_13930_(JsonObject json, String member) {
        if (!json.has(member) || !json.get(member).isJsonObject()) {
            throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonObject");
        }
        return json.getAsJsonObject(member);
    }

    public static String getAsString(JsonObject json, String member) {
        if (!json.has(member)) throw new JsonSyntaxException("Missing " + member + ", expected to find a string");
        // An object or null member makes Gson throw UnsupportedOperationException here, whereas
        // Minecraft throws JsonSyntaxException.
        return json.get(member).getAsString();
    }

    public static String getAsString(JsonObject json, String member, String fallback) {
        return json.has(member) ? json.get(member).getAsString() : fallback;
    }
}
