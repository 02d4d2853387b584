/*
 * Tests the client side of the mod: the teleport key, the inventory screen's backpack button and
 * its popup, and the button's placement beside the recipe book and effects and on the creative
 * tabs. It also covers the render layer for worn backpacks and spider climbing for the local
 * player. GuiGraphics records each draw call as a line of text in drawn, and draw() returns that
 * list, so the popup's look is checked as a list of strings.
 */
package com.obtaren.mod;

import static com.obtaren.mod.TestGame.backpack;
import static com.obtaren.mod.TestGame.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obtaren.mod.client.BackpackScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientTest {
    /**
     * The popup as drawn: a filled box from (101, 67) to (201, 99), its 100 by 32 outline, and the
     * text rows Open Backpack at y 70 and Unequip at y 83.
     */
    private static final List<String> POPUP = List.of("fill 101 67 201 99 ff444444", "outline 101 67 100 32 ff8b6914",
            "text Open Backpack 107 70 ffffff", "text Unequip 107 83 ffffff");

    private static List<String> draw(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.drawScreen(graphics, 0, 0);
        return graphics.drawn;
    }

    @Test
    void teleportKeyActsOnlyWithoutAScreen() {
        TestGame game = new TestGame();
        game.wear("obtaren:enderman_backpack");
        game.mc.setScreen(new InventoryScreen(game.mc.f_91074_));
        // T does nothing while a screen is open; once the screen is null, the same key teleports
        // the player to z 48.
        game.mc.keyPress(GLFW.GLFW_KEY_T);
        assertEquals(0, game.player.m_20189_());
        game.mc.setScreen(null);
        game.mc.keyPress(GLFW.GLFW_KEY_T);
        assertEquals(48, game.player.m_20189_(), 1e-6);
    }

    @Test
    void inventoryButtonShowsAPopupThatOpensOrUnequipsTheBackpack() {
        TestGame game = new TestGame();
        game.wear("obtaren:leather_backpack");
        InventoryScreen screen = new InventoryScreen(game.mc.f_91074_);
        game.mc.setScreen(screen);
        Button button = (Button) screen.children().get(0);
        // The button is 20 by 20 at (101, 45), so the click at (110, 50) lands inside it.
        assertEquals(List.of(101, 45, 20, 20), List.of(button.getX(), button.getY(), button.getWidth(), button.getHeight()));
        assertEquals(List.of(), draw(screen));
        screen.click(110, 50, 0);
        assertEquals(POPUP, draw(screen));
        // (150, 81) lies between the two rows and changes nothing; (150, 75) hits Open Backpack
        // and opens BackpackScreen.
        screen.click(150, 81, 0);
        assertEquals(POPUP, draw(screen));
        screen.click(150, 75, 0);
        assertInstanceOf(BackpackScreen.class, game.mc.f_91080_);

        // B closes the backpack screen. Clicking Unequip at (150, 88) then moves the backpack to
        // inventory slot 0 and closes the popup.
        game.mc.keyPress(GLFW.GLFW_KEY_B);
        game.mc.setScreen(screen);
        screen.click(110, 50, 0);
        screen.click(150, 88, 0);
        assertEquals("0 air", backpack(game.player).getEquippedBackpack().toString());
        assertEquals("1 obtaren:leather_backpack", game.player.m_150109_().m_8020_(0).toString());
        assertEquals(List.of(), draw(screen));
        screen.click(110, 50, 0);
        // With nothing worn the Unequip row is drawn in ff888888. A second click on the button
        // closes the popup, and so does a click at (0, 0) outside it.
        assertEquals("text Unequip 107 83 ff888888", draw(screen).get(3));
        screen.click(110, 50, 0);
        assertEquals(List.of(), draw(screen));
        screen.click(110, 50, 0);
        screen.click(0, 0, 0);
        assertEquals(List.of(), draw(screen));
    }

    @Test
    void buttonMakesRoomForTheRecipeBookAndEffectsAndAnswersOnlyOnTheCreativeInventoryTab() {
        TestGame game = new TestGame();
        InventoryScreen screen = new InventoryScreen(game.mc.f_91074_);
        screen.m_5564_().toggleVisibility();
        game.mc.f_91074_.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 100, 0, false, false));
        game.mc.setScreen(screen);
        // The open recipe book and the active effect together move the button left: 101 - 147 -
        // 120 = -166.
        assertEquals(101 - 147 - 120, ((Button) screen.children().get(0)).getX());

        TestGame creative = new TestGame();
        CreativeModeInventoryScreen tabs = new CreativeModeInventoryScreen(creative.mc.f_91074_);
        creative.mc.setScreen(tabs);
        Button button = (Button) tabs.children().get(0);
        draw(tabs);
        // On the creative screen the button has f_93624_ false, and a click does nothing until
        // selectTab(true). After that it shows, and a click draws the four popup entries.
        assertFalse(button.f_93624_);
        tabs.click(button.getX() + 5, button.getY() + 5, 0);
        tabs.selectTab(true);
        assertEquals(List.of(), draw(tabs));
        assertTrue(button.f_93624_);
        tabs.click(button.getX() + 5, button.getY() + 5, 0);
        assertEquals(4, draw(tabs).size());
    }

    @Test
    void renderLayerDrawsTheWornBackpackOnEveryVisiblePlayerThatWearsOne() {
        TestGame game = new TestGame();
        game.wear("obtaren:creeper_backpack");
        ServerPlayer other = game.server.join();
        backpack(other).setEquippedBackpack(stack("obtaren:creeper_backpack", 1));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(game.player, other));
        ServerPlayer bare = game.server.join();
        // A player wearing the creeper backpack is drawn with this one texture's RenderType and 7
        // * 8 vertices; the bare player gets none, and pose.clear() answers true after each
        // render.
        RenderType creeper = RenderType.m_110458_(new ResourceLocation("obtaren:textures/entity/backpack/creeper_backpack.png"));
        for (ServerPlayer player : List.of(game.player, other, bare)) {
            List<RenderType> types = new ArrayList<>();
            int[] vertices = {0};
            PoseStack pose = new PoseStack();
            AbstractClientPlayer seen = (AbstractClientPlayer) game.server.clientLevel.m_6815_(player.m_19879_());
            ((PlayerRenderer) TestGame.LOADER.skins.get("slim")).render(seen, 0, 0, pose, type -> {
                types.add(type);
                return (x, y, z) -> {
                    vertices[0]++;
                    return null;
                };
            }, 0);
            assertEquals(player == bare ? List.of() : List.of(creeper), types);
            assertEquals(player == bare ? 0 : 7 * 8, vertices[0]);
            assertTrue(pose.clear());
        }
        // An invisible local player gets no backpack layer even while wearing one.
        game.mc.f_91074_.setInvisible(true);
        List<RenderType> types = new ArrayList<>();
        ((PlayerRenderer) TestGame.LOADER.skins.get("default")).render(game.mc.f_91074_, 0, 0, new PoseStack(), type -> {
            types.add(type);
            return null;
        }, 0);
        assertEquals(List.of(), types);
    }

    @Test
    void onlyTheLocalPlayerWithTheSpiderBackpackClimbsWithTheForwardKey() {
        TestGame game = new TestGame();
        game.wear("obtaren:spider_backpack");
        AbstractClientPlayer local = game.mc.f_91074_;
        AbstractClientPlayer other = (AbstractClientPlayer) game.server.clientLevel.m_6815_(game.server.join().m_19879_());
        backpack(other).setEquippedBackpack(stack("obtaren:spider_backpack", 1));
        game.server.clientLevel.setBlock(new BlockPos(0, 64, 1));
        // f_92085_ is held down for the whole test and released in finally, so it is also let go
        // when an assertion fails.
        game.mc.f_91066_.f_92085_.setDown(true);
        try {
            for (AbstractClientPlayer player : List.of(local, other)) {
                player.m_6021_(0.5, 64, 0.7);
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            }
            // Only the local player climbs, 0.20 against 0 for the other player with the same
            // backpack and position; after a swap to the creeper backpack the local player no
            // longer climbs.
            assertEquals(0.20, local.m_20184_().f_82480_, 1e-9);
            assertEquals(0, other.m_20184_().f_82480_);

            local.m_20334_(0, 0, 0);
            backpack(local).setEquippedBackpack(stack("obtaren:creeper_backpack", 1));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, local));
            assertEquals(0, local.m_20184_().f_82480_);
        } finally {
            game.mc.f_91066_.f_92085_.setDown(false);
        }
    }
}
