// Stand-in for Minecraft's Inventory: 36 slots, hotbar first.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;
    public int selected;

    public Inventory(Player player) {
        super(36);
        this.f_35978_ = player;
    }

    /** Tops up stacks of the same item first, then fills empty slots; true when all of it found room. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack slot = m_8020_(i);
            if (!slot.m_41619_() && ItemStack.isSameItemSameTags(slot, stack)) {
                int moved = Math.min(stack.m_41613_(), slot.getMaxStackSize() - slot.m_41613_());
                slot.grow(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < m_6643_() && !stack.m_41619_(); i++) {
            if (m_8020_(i).m_41619_()) {
                setItem(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }
}
