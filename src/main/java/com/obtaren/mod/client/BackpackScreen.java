/*
 * Draws the backpack container screen at a height that follows the menu's row count, by stacking
 * strips of the generic_54 container texture. The constructor fixes the sizes from getRows,
 * m_7286_ draws the background strips, and a press of the open-backpack key inside the screen is
 * handled before the superclass sees it.
 */
package com.obtaren.mod.client;

import com.obtaren.mod.inventory.BackpackContainerMenu;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BackpackScreen extends AbstractContainerScreen<BackpackContainerMenu> {

    private static final ResourceLocation VANILLA_CONTAINER_TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");
    private final int rows;

    public BackpackScreen(BackpackContainerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.rows = menu.getRows();
        // 114 is the 17-pixel header plus the 14-pixel strip plus the 83-pixel inventory, so 3
        // rows give 168 and 6 rows give 222, the texture's full height.
        this.f_97727_ = 114 + rows * 18;
        // Placed 94 pixels above the bottom, which is 74 for 3 rows.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;

        // Draws a 17-pixel header, then one 18-pixel slot row per backpack row, then the 14-pixel
        // strip and the 83-pixel player inventory from the lower part of the texture, which ends at
        // texture row 222 and at the screen's height.
        guiGraphics.m_280218_(VANILLA_CONTAINER_TEXTURE, x, y, 0, 0, 176, 17);

        for (int r = 0; r < rows; r++) {
            guiGraphics.m_280218_(VANILLA_CONTAINER_TEXTURE, x, y + 17 + r * 18, 0, 17, 176, 18);
        }

        guiGraphics.m_280218_(VANILLA_CONTAINER_TEXTURE, x, y + 17 + rows * 18, 0, 125, 176, 14);
        guiGraphics.m_280218_(VANILLA_CONTAINER_TEXTURE, x, y + 17 + rows * 18 + 14, 0, 139, 176, 83);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // m_280273_ runs before super and m_280072_ after, so their output lands below and above
        // the superclass drawing respectively.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // The open key returns true after m_7379_(), so the superclass never handles it.
        if (KeyBindings.OPEN_BACKPACK.isActiveAndMatches(InputConstants.m_84827_(keyCode, scanCode))) {
            this.m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
