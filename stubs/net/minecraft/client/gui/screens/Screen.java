// Stand-in for Minecraft's Screen, with Forge's screen events: init posts ScreenEvent.Init.Post, drawScreen posts
// ScreenEvent.Render.Post after render, and a click posts ScreenEvent.MouseButtonPressed.Pre before it reaches a widget.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    public int width;
    public int height;
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    public List<GuiEventListener> children() {
        return children;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        children.clear();
        init();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, children::add));
    }

    protected void init() {
    }

    /**
     * Draws nothing in this stub, whereas Minecraft's render draws each renderable widget.
     */
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    public void m_280273_(GuiGraphics guiGraphics) {
        guiGraphics.m_280509_(0, 0, width, height, 0xC0101010);
    }

    /**
     * Escape always closes here; Minecraft closes only when shouldCloseOnEsc allows it, and it
     * also moves focus on tab and arrow keys.
     */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            m_7379_();
            return true;
        }
        return false;
    }

    public void m_7379_() {
        minecraft.setScreen(null);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return children.stream().anyMatch(child -> child.mouseClicked(mouseX, mouseY, button));
    }

    public void drawScreen(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        m_88315_(guiGraphics, mouseX, mouseY, 0);
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(this, guiGraphics));
    }

    public void click(double mouseX, double mouseY, int button) {
        if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(this, mouseX, mouseY, button))) {
            mouseClicked(mouseX, mouseY, button);
        }
    }
}
