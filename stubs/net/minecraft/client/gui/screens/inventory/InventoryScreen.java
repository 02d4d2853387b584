// Stand-in for Minecraft's InventoryScreen: the survival inventory with its recipe book (the stand-in has no
// inventory menu).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class InventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    private final RecipeBookComponent recipeBookComponent = new RecipeBookComponent();

    public InventoryScreen(Player player) {
        // Passes no menu, unlike Minecraft, which uses the player's inventory menu.
        super(null, player.m_150109_(), Component.m_237115_("container.crafting"));
    }

    public RecipeBookComponent m_5564_() {
        return recipeBookComponent;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
    }
}
