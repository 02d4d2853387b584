// Stand-in for Minecraft's GameRules: boolean rules, false until set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key<BooleanValue> f_46133_ = new Key<>("keepInventory");

    private final Map<Key<BooleanValue>, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key<BooleanValue> key) {
        // A rule that was never set reads false, even one that Minecraft sets true by default.
        return values.getOrDefault(key, false);
    }

    public void set(Key<BooleanValue> key, boolean value) {
        values.put(key, value);
    }

    public record Key<T>(String id) {
    }

    public static class BooleanValue {
    }
}
