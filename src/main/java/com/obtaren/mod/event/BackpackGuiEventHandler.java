/*
 * Adds a 20×20 "B" button beside the survival and creative inventory screens that toggles a small
 * popup with "Open Backpack" and "Unequip" rows. Init creates the button. Each render pass moves
 * and shows or hides the button, then draws the popup if it is open. A left-click handler
 * hit-tests the popup rows against the same coordinates and sends the matching packet to the
 * server. The static fields carry the popup flag, the button and its position between these three
 * handlers.
 */
package com.obtaren.mod.event;

import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.capability.IBackpackCapability;
import com.obtaren.mod.network.BackpackNetwork;
import com.obtaren.mod.network.PacketOpenBackpack;
import com.obtaren.mod.network.PacketUnequipBackpack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "obtaren", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class BackpackGuiEventHandler {

    /**
     * Set on each screen init, flipped by the button, and cleared by any row click or any click
     * outside both the popup and the button.
     */
    private static boolean showingManagementPopup = false;
    /**
     * Cached by init and refreshed on every render, so the click handler's hit-tests use the
     * position drawn on the latest frame.
     */
    private static int buttonX;
    private static int buttonY;
    private static Button backpackButton = null;

    /**
     * Helper to detect if an AbstractContainerScreen is active:
     * - the survival inventory screen is always active
     * - the creative screen only while its inventory tab is open
     */
    private static boolean isInventoryScreenActive(AbstractContainerScreen<?> screen) {
        if (screen instanceof InventoryScreen) return true;
        // Other creative tabs return false here, which hides the button and disables popup clicks.
        if (screen instanceof CreativeModeInventoryScreen creativeScreen) {
            return creativeScreen.m_258017_();
        }
        return false;
    }

    /**
     * Starts 24 pixels left of the GUI and shifts further left for each visible side panel. For
     * example, with guiLeft 100 and the recipe book shown, the result is 100 - 24 - 147 = -71. If
     * the player list from m_21220_ is also non-empty, it becomes -191.
     */
    private static int calculateButtonX(AbstractContainerScreen<?> screen) {
        int baseX = screen.getGuiLeft() - 24;
        Minecraft mc = screen.getMinecraft();

        boolean recipeBookVisible = screen instanceof InventoryScreen inventoryScreen
                && inventoryScreen.m_5564_().m_100385_();

        if (recipeBookVisible) {
            baseX -= 147;
        }
        if (mc.f_91074_ != null && !mc.f_91074_.m_21220_().isEmpty()) {
            baseX -= 120;
        }
        return baseX;
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Screen init runs again for each open and resize, so a fresh button is built and the
        // popup is closed each time.
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        if (!(screen instanceof InventoryScreen) && !(screen instanceof CreativeModeInventoryScreen)) return;

        Minecraft mc = screen.getMinecraft();
        // No button is added when there is no local player or when m_5833_ reports true for it.
        if (mc.f_91074_ == null || mc.f_91074_.m_5833_()) return;

        showingManagementPopup = false;
        buttonX = calculateButtonX(screen);
        buttonY = screen.getGuiTop() + 8;

        // The button's click only toggles the flag. What the popup does is handled in
        // onMouseClickPre.
        backpackButton = Button.m_253074_(
                Component.m_237113_("B"),
                btn -> showingManagementPopup = !showingManagementPopup
        ).m_252987_(buttonX, buttonY, 20, 20).m_253136_();

        event.addListener(backpackButton);
    }

    @SubscribeEvent
    public static void onInventoryScreenRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        if (!(screen instanceof InventoryScreen) && !(screen instanceof CreativeModeInventoryScreen)) return;

        Minecraft mc = screen.getMinecraft();
        if (mc.f_91074_ == null) return;

        boolean isTabActive = isInventoryScreenActive(screen);

        boolean hasBackpack = mc.f_91074_.getCapability(BackpackCapability.BACKPACK)
                .map(IBackpackCapability::hasBackpackEquipped).orElse(false);

        // The position is recomputed every frame, so toggling the recipe book or a change in the
        // player list moves the button without a new init.
        if (backpackButton != null) {
            backpackButton.f_93624_ = isTabActive;
            backpackButton.f_93623_ = isTabActive;
            buttonX = calculateButtonX(screen);
            buttonY = screen.getGuiTop() + 8;
            backpackButton.m_252865_(buttonX);
            backpackButton.m_253211_(buttonY);
        }

        if (!isTabActive || !showingManagementPopup) {
            return;
        }

        // The click handler hard-codes these offsets and the width of 100, so changing any of them
        // means changing the hit boxes in onMouseClickPre too.
        int popupWidth = 100;
        int popupHeight = 32;
        int popupX = buttonX;
        int popupY = buttonY + 22;

        event.getGuiGraphics().m_280509_(popupX, popupY, popupX + popupWidth, popupY + popupHeight, 0xFF444444);
        event.getGuiGraphics().m_280637_(popupX, popupY, popupWidth, popupHeight, 0xFF8B6914);

        // Both rows are greyed out without an equipped backpack, but they still respond to clicks.
        int openColor = hasBackpack ? 0xFFFFFF : 0xFF888888;
        int unequipColor = hasBackpack ? 0xFFFFFF : 0xFF888888;

        event.getGuiGraphics().m_280056_(mc.f_91062_, "Open Backpack", popupX + 6, popupY + 3, openColor, false);
        event.getGuiGraphics().m_280056_(mc.f_91062_, "Unequip", popupX + 6, popupY + 16, unequipColor, false);
    }

    @SubscribeEvent
    public static void onMouseClickPre(ScreenEvent.MouseButtonPressed.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        if (!isInventoryScreenActive(screen)) return;
        // Only button 0, the left mouse button, is handled; other buttons pass through untouched.
        if (event.getButton() != 0) return;

        double mouseX = event.getMouseX();
        double mouseY = event.getMouseY();

        if (showingManagementPopup) {
            // The row text is drawn at popupY+3 = buttonY+25 and popupY+16 = buttonY+38, and each
            // hit box covers about one text line below that. For example, with buttonY 50, "Open"
            // answers to y in 75..84 and "Unequip" to y in 88..97.
            boolean clickOpen = mouseX >= buttonX && mouseX <= buttonX + 100
                    && mouseY >= buttonY + 25 && mouseY <= buttonY + 34;
            boolean clickUnequip = mouseX >= buttonX && mouseX <= buttonX + 100
                    && mouseY >= buttonY + 38 && mouseY <= buttonY + 47;

            Minecraft mc = screen.getMinecraft();
            boolean hasBackpack = mc.f_91074_ != null
                    && mc.f_91074_.getCapability(BackpackCapability.BACKPACK)
                    .map(IBackpackCapability::hasBackpackEquipped).orElse(false);

            // Without a backpack, no packet is sent, but the popup still closes and the click is
            // consumed.
            if (clickOpen) {
                if (hasBackpack) {
                    BackpackNetwork.CHANNEL.sendToServer(new PacketOpenBackpack());
                }
                showingManagementPopup = false;
                // Canceling stops the click from reaching the inventory screen, so a slot under
                // the popup is not clicked as well.
                event.setCanceled(true);
            } else if (clickUnequip) {
                if (hasBackpack) {
                    BackpackNetwork.CHANNEL.sendToServer(new PacketUnequipBackpack());
                }
                showingManagementPopup = false;
                event.setCanceled(true);
            } else {
                // Clicks inside the popup body but between rows keep it open, and so do clicks on
                // the button, whose own toggle closes it. Either way this click is not canceled
                // and still reaches the screen.
                boolean clickInsidePopup = mouseX >= buttonX && mouseX <= buttonX + 100
                        && mouseY >= buttonY + 22 && mouseY <= buttonY + 54;
                // The popup body runs from buttonY+22 to buttonY+54, matching popupY and
                // popupHeight in the render handler.
                if (!clickInsidePopup && !backpackButton.m_5953_(mouseX, mouseY)) {
                    showingManagementPopup = false;
                }
            }
        }
    }
}
