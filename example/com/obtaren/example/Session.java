/*
 * Runs a scripted single-player session against the loaded mod and prints each outcome. It loads
 * ObtarenMod with the game directory run, starts an integrated server and joins one player. The
 * player then wears a leather backpack from the main hand, opens and fills its screen with the B
 * key and closes it again, reads the worn stack's tooltip, and finally unequips through the
 * inventory screen's button. Each step reads the worn stack through worn() on both the server
 * player and the client player, so the output shows whether the client saw the change.
 */
package com.obtaren.example;

import com.obtaren.mod.ObtarenMod;
import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.capability.IBackpackCapability;
import com.obtaren.mod.client.BackpackScreen;
import com.obtaren.mod.registry.ModItems;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

/**
 * The start: loads Obtaren through the stand-in of Forge's loader (game dir run/) and plays a short single-player
 * session on the stand-in game, printing what happens.
 */
public class Session {

    public static void main(String[] args) throws ReflectiveOperationException {
        // Loading comes first because every later step reads objects the mod registers, such as
        // ModItems.LEATHER_BACKPACK and the menu behind BackpackScreen.
        ModLoader.load(ObtarenMod.class, Path.of("run"));
        IntegratedServer server = new IntegratedServer();
        ServerPlayer player = server.join();
        Minecraft mc = Minecraft.m_91087_();
        System.out.println("Loaded obtaren; a player joined");

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.LEATHER_BACKPACK.get()));
        // The backpack is placed in the main hand before m_7203_ is called with MAIN_HAND, so the
        // call finds it there; the print then shows the worn stack and what is left in the hand.
        ModItems.LEATHER_BACKPACK.get().m_7203_(server.level, player, InteractionHand.MAIN_HAND);
        System.out.println("Used a leather backpack: worn " + worn(player) + ", main hand " + player.m_21205_()
                + ", the client sees " + worn(mc.f_91074_));

        mc.keyPress(GLFW.GLFW_KEY_B);
        // The cast expects the B press to have opened a BackpackScreen; any other screen would
        // throw ClassCastException here.
        BackpackScreen screen = (BackpackScreen) mc.f_91080_;
        System.out.println("Pressed B: the backpack screen opens with " + screen.getMenu().getRows() + " rows");

        // Five diamonds are set straight into slot 0 with m_5852_.
        player.f_36096_.f_38839_.get(0).m_5852_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("diamond")), 5));
        System.out.println("Put " + player.f_36096_.f_38839_.get(0).m_7993_() + " in the first slot");

        mc.keyPress(GLFW.GLFW_KEY_B);
        // BackpackContainerMenu writes its contents back to the backpack stack when it closes, so
        // the printed tag shows whether the diamonds were saved.
        System.out.println("Pressed B again: screen " + mc.f_91080_ + ", the worn backpack's tag " + worn(player).m_41783_());

        List<Component> tooltip = new ArrayList<>();
        ItemStack stack = worn(player);
        // The tooltip lines are appended to the empty list; the last argument is a supplier that
        // always answers false.
        stack.m_41720_().m_7373_(stack, server.level, tooltip, () -> false);
        System.out.println("Tooltip: " + tooltip);

        mc.setScreen(new InventoryScreen(mc.f_91074_));
        // The first child of the inventory screen is taken to be the backpack button; a click 10
        // px inside its corner opens its popup.
        Button button = (Button) mc.f_91080_.children().get(0);
        mc.f_91080_.click(button.getX() + 10, button.getY() + 10, 0);
        GuiGraphics graphics = new GuiGraphics();
        mc.f_91080_.drawScreen(graphics, 0, 0);
        System.out.println("Opened the inventory and pressed the " + button.getMessage().getString() + " button: "
                + graphics.drawn);
        // With the button at (101, 45), as ClientTest expects, this clicks (111, 85), which lies
        // in the popup's Unequip row.
        mc.f_91080_.click(button.getX() + 10, button.getY() + 40, 0);
        System.out.println("Clicked Unequip: worn " + worn(player) + ", inventory slot 0 holds "
                + player.m_150109_().m_8020_(0) + ", the client sees " + worn(mc.f_91074_));
    }

    private static ItemStack worn(Player player) {
        // Returns ItemStack.f_41583_ when the player has no BACKPACK capability, so callers never
        // receive null.
        return player.getCapability(BackpackCapability.BACKPACK)
                .map(IBackpackCapability::getEquippedBackpack).orElse(ItemStack.f_41583_);
    }
}
