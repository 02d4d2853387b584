/*
 * Plays the backpack screen through the B key: a worn gold backpack opens a 5-row screen whose
 * background blits and slot positions are checked, stacks are moved between its two parts, closing
 * saves them into the worn stack and reopening shows them again; without a worn backpack B opens
 * nothing.
 */
package com.obtaren.mod;

import static com.obtaren.mod.TestGame.backpack;
import static com.obtaren.mod.TestGame.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtaren.mod.client.BackpackScreen;
import com.obtaren.mod.inventory.BackpackInventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class MenuTest {

    @Test
    void openStoreCloseAndReopen() {
        TestGame game = new TestGame();
        game.wear("obtaren:gold_backpack");
        game.mc.keyPress(GLFW.GLFW_KEY_B);
        BackpackScreen screen = assertInstanceOf(BackpackScreen.class, game.mc.f_91080_);
        // 17 for the top, 5 * 18 for the rows, then 14 and 83 from the blits below, gives 204.
        assertEquals(204, screen.getYSize());
        GuiGraphics graphics = new GuiGraphics();
        screen.drawScreen(graphics, 0, 0);
        // x 125 is (427 - 176) / 2 and the top y 18 is (240 - 204) / 2, centred in the 427 by 240
        // window that setScreen lays out.
        String texture = "blit minecraft:textures/gui/container/generic_54.png 125 ";
        List<String> expected = new ArrayList<>(List.of(texture + "18 0 0 176 17"));
        for (int row = 0; row < 5; row++) {
            expected.add(texture + (35 + row * 18) + " 0 17 176 18");
        }
        expected.addAll(List.of(texture + "125 0 125 176 14", texture + "139 0 139 176 83"));
        assertEquals(expected, graphics.drawn.stream().filter(line -> line.startsWith("blit")).toList());

        AbstractContainerMenu menu = game.player.f_36096_;
        // 45 backpack slots, 5 rows of 9, then the player's 36, so menu slot 72 is the first
        // hotbar slot.
        assertEquals(45 + 36, menu.f_38839_.size());
        assertEquals(5 * 18 + 32, menu.f_38839_.get(45).f_40221_);
        assertEquals(5 * 18 + 90, menu.f_38839_.get(72).f_40221_);
        menu.f_38839_.get(0).m_5852_(stack("iron_ingot", 10));
        game.player.m_150109_().setItem(0, stack("gold_ingot", 7));
        // Player slot 0 is menu slot 72; the gold goes to backpack slot 1 because slot 0 already
        // holds the iron.
        menu.m_7648_(game.player, 72);
        assertEquals("7 minecraft:gold_ingot", menu.f_38839_.get(1).m_7993_().toString());
        assertTrue(game.player.m_150109_().m_8020_(0).m_41619_());
        menu.m_7648_(game.player, 0);
        // The iron lands in slot 8, the last hotbar slot, not the first, so the player part fills
        // from its end.
        assertEquals("10 minecraft:iron_ingot", game.player.m_150109_().m_8020_(8).toString());
        assertFalse(menu.f_38839_.get(2).m_5857_(stack("obtaren:leather_backpack", 1)));
        assertTrue(menu.m_6875_(game.player));

        // Pressing B again closes; the saved contents are then read with the gold tier's 45 slots.
        game.mc.keyPress(GLFW.GLFW_KEY_B);
        assertNull(game.mc.f_91080_);
        assertNull(game.player.f_36096_);
        BackpackInventory stored = BackpackInventory.loadFromStack(backpack(game.player).getEquippedBackpack(), 45);
        assertEquals("7 minecraft:gold_ingot", stored.getStackInSlot(1).toString());
        assertTrue(stored.getStackInSlot(0).m_41619_());

        game.mc.keyPress(GLFW.GLFW_KEY_B);
        assertEquals("7 minecraft:gold_ingot", game.player.f_36096_.f_38839_.get(1).m_7993_().toString());
    }

    @Test
    void withoutABackpackBOpensNothing() {
        TestGame game = new TestGame();
        game.mc.keyPress(GLFW.GLFW_KEY_B);
        assertNull(game.mc.f_91080_);
        assertNull(game.player.f_36096_);
    }
}
