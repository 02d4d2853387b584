// Stand-in for Minecraft's GuiGraphics: records what is drawn, one line each, instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add("blit " + texture + " " + x + " " + y + " " + u + " " + v + " " + width + " " + height);
    }

    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
        drawn.add("fill " + minX + " " + minY + " " + maxX + " " + maxY + " " + Integer.toHexString(color));
    }

    public void m_280637_(int x, int y, int width, int height, int color) {
        drawn.add("outline " + x + " " + y + " " + width + " " + height + " " + Integer.toHexString(color));
    }

    /**
     * dropShadow is ignored, where Minecraft draws a shadow when it is set.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add("text " + text + " " + x + " " + y + " " + Integer.toHexString(color));
        return x + font.width(text);
    }
}
