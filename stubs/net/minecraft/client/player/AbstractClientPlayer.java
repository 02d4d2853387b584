// Stand-in for Minecraft's client players: a player in the client level; the local one closes its menus on the
// server too.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel level) {
        super(level);
    }

    @Override
    public void m_6915_() {
        super.m_6915_();
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == this && mc.serverPlayer != null) mc.serverPlayer.m_6915_();
    }
}
