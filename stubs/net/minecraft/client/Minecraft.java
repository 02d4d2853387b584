// Stand-in for Minecraft's client: its player, level, screen, options and font, and the one server player that
// it is connected to.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public AbstractClientPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public ServerPlayer serverPlayer;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Sets the screen and lays it out in a 427 x 240 scaled window. */
    public void setScreen(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    /**
     * A key pressed: an open screen takes it first and, when it used it, nothing else happens; without a screen the
     * key mappings bound to it are clicked. Forge then posts InputEvent.Key.
     */
    public void keyPress(int keyCode) {
        if (f_91080_ != null && f_91080_.m_7933_(keyCode, 0, 0)) return;
        if (f_91080_ == null) KeyMapping.click(InputConstants.m_84827_(keyCode, 0));
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(keyCode, GLFW.GLFW_PRESS));
    }
}
