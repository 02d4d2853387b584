// Stand-in for the integrated server of a single-player game: a server level, the client's copy of it, players
// joining both, the client connected to the first, and game ticks.
package net.minecraft.client.server;

import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class IntegratedServer {
    public final Level level = new Level(false);
    public final ClientLevel clientLevel = new ClientLevel();

    public IntegratedServer() {
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = clientLevel;
        mc.f_91074_ = null;
        mc.f_91080_ = null;
        mc.serverPlayer = null;
    }

    /** A player joins: its server copy and client copy share an entity id. */
    public ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        AbstractClientPlayer copy = new AbstractClientPlayer(clientLevel);
        copy.setId(player.m_19879_());
        clientLevel.m_7967_(copy);
        Minecraft mc = Minecraft.m_91087_();
        if (mc.serverPlayer == null) {
            mc.serverPlayer = player;
            mc.f_91074_ = copy;
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** One tick: the game time advances on both sides, and every player ticks, START then END. */
    public void tick() {
        level.setGameTime(level.m_46467_() + 1);
        clientLevel.setGameTime(clientLevel.m_46467_() + 1);
        for (Player player : Stream.concat(level.players().stream(), clientLevel.players().stream()).toList()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }
}
