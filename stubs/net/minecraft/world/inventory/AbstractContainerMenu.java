// Stand-in for Minecraft's AbstractContainerMenu: slots, and moving a stack into a range of them.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    public final int f_38840_;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        // Minecraft also adds matching entries to the lists it uses to sync slots with the client.
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /**
     * This is empty here, whereas Minecraft returns the stack held on the cursor to the player's
     * inventory or drops it.
     */
    public void m_6877_(Player player) {
    }

    /** Tops up matching stacks in [start, end) first, then fills one empty slot that accepts the stack. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack target = slot.m_7993_();
                int max = slot.getMaxStackSize(stack);
                if (pass == 0 && !target.m_41619_() && ItemStack.isSameItemSameTags(stack, target)
                        && target.m_41613_() < max) {
                    int amount = Math.min(stack.m_41613_(), max - target.m_41613_());
                    target.grow(amount);
                    stack.m_41774_(amount);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && target.m_41619_() && slot.m_5857_(stack)) {
                    ItemStack placed = stack.m_41777_();
                    placed.m_41764_(Math.min(stack.m_41613_(), max));
                    stack.m_41774_(placed.m_41613_());
                    slot.m_5852_(placed);
                    return true;
                }
            }
        }
        return moved;
    }
}
