// Stand-in for Minecraft's RecipeBookComponent: only whether it is shown.
package net.minecraft.client.gui.screens.recipebook;

public class RecipeBookComponent {
    private boolean visible;

    public boolean m_100385_() {
        return visible;
    }

    public void toggleVisibility() {
        visible = !visible;
    }
}
