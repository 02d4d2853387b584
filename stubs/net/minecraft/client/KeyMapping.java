// Stand-in for Minecraft's KeyMapping: counts the clicks of its key until they are consumed, and whether it is held.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final String name;
    private final InputConstants.Key key;
    private int clickCount;
    private boolean isDown;

    /**
     * The category is dropped here, where Minecraft keeps it.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = type.getOrCreate(keyCode);
        ALL.add(this);
    }

    public static void click(InputConstants.Key key) {
        ALL.stream().filter(mapping -> mapping.key.equals(key)).forEach(mapping -> mapping.clickCount++);
    }

    public String getName() {
        return name;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean m_90857_() {
        return isDown;
    }

    public void setDown(boolean down) {
        this.isDown = down;
    }

    /**
     * Compares the key only; Forge also checks the key modifier and conflict context.
     */
    public boolean isActiveAndMatches(InputConstants.Key keyCode) {
        return key.equals(keyCode);
    }
}
