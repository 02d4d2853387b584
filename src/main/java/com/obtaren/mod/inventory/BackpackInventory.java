package com.obtaren.mod.inventory;

import com.obtaren.mod.item.BackpackItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * An item inventory that lives inside a backpack ItemStack.
 * Saved/loaded to NBT under "BackpackInventory" tag.
 * Blocks BackpackItems from being stored inside (no nesting).
 */
public class BackpackInventory extends ItemStackHandler {

    public static final String NBT_KEY = "BackpackInventory";

    /**
     * The slot count is fixed here; loadFromStack uses the count passed by its caller, not one
     * read from the stack.
     */
    public BackpackInventory(int slots) {
        super(slots);
    }

    /** Load contents from a backpack ItemStack's NBT. */
    public static BackpackInventory loadFromStack(ItemStack stack, int slots) {
        // A stack without a compound under NBT_KEY gives an empty inventory of the requested size,
        // not null.
        BackpackInventory inv = new BackpackInventory(slots);
        // 10 is the compound tag type id
        if (stack.m_41782_() && stack.m_41783_().m_128425_(NBT_KEY, 10)) {
            // The saved "Size" is that of the backpack the contents were stored in, which an upgrade changes, and
            // deserializeNBT would resize to it; the requested count is written over it.
            CompoundTag saved = stack.m_41783_().m_128469_(NBT_KEY).m_6426_();
            saved.m_128405_("Size", slots);
            inv.deserializeNBT(saved);
        }
        return inv;
    }

    /** Write contents back to the backpack ItemStack's NBT. */
    public void saveToStack(ItemStack stack) {
        // Nothing is written when m_41619_ is true.
        if (stack.m_41619_()) return;
        stack.m_41784_().m_128365_(NBT_KEY, this.serializeNBT());
    }

    /**
     * The slot index is ignored, so every slot refuses BackpackItem stacks alike.
     */
    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        // Prevent backpack nesting
        return !(stack.m_41720_() instanceof BackpackItem);
    }
}
