// Stand-in for Forge's NetworkHooks.openScreen: the menu opens on the server player; on the connected client the
// menu type builds the client menu from the extra data's bytes, and MenuScreens its screen.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerCounter;

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.f_36096_ != null) player.m_6915_();
        int windowId = ++containerCounter;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = provider.m_7208_(windowId, player.m_150109_(), player);
        player.f_36096_ = menu;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.serverPlayer != player) return;
        AbstractContainerMenu clientMenu = menu.getType().create(windowId, mc.f_91074_.m_150109_(),
                new FriendlyByteBuf(extraData.array()));
        mc.f_91074_.f_36096_ = clientMenu;
        mc.setScreen(MenuScreens.create(clientMenu, mc.f_91074_.m_150109_(), provider.m_5446_()));
    }
}
