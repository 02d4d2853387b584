// Stand-in for Minecraft's CreativeModeInventoryScreen: only which tab is open, the inventory tab or another.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    private boolean inventoryTab;

    public CreativeModeInventoryScreen(Player player) {
        super(null, player.m_150109_(), Component.m_237113_(""));
        this.f_97726_ = 195;
        this.f_97727_ = 136;
    }

    public boolean m_258017_() {
        return inventoryTab;
    }

    /**
     * Only records the flag; Minecraft's selectTab also refills the menu's slots for the chosen
     * tab.
     */
    public void selectTab(boolean inventory) {
        this.inventoryTab = inventory;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
    }
}
