package com.obtaren.mod.inventory;

import com.obtaren.mod.backpack.BackpackDefinition;
import com.obtaren.mod.backpack.BackpackRegistry;
import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.registry.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The worn backpack's slots above the player's inventory. The contents are read from the backpack stack when the
 * menu opens and written back to it when the menu closes.
 */
public class BackpackContainerMenu extends AbstractContainerMenu {

    private final ItemStack backpack;
    private final BackpackInventory inventory;
    private final int rows;

    public BackpackContainerMenu(int id, Inventory playerInventory, ItemStack backpack) {
        super(ModMenuTypes.BACKPACK_MENU.get(), id);
        BackpackDefinition def = BackpackRegistry.getDefinition(backpack);
        this.backpack = backpack;
        this.rows = def.rows();
        this.inventory = BackpackInventory.loadFromStack(backpack, def.slotCount());

        // Slot positions follow BackpackScreen: backpack rows from y 18, and the player inventory 1 px lower than
        // a vanilla chest places it, because the screen draws it there.
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) {
                m_38897_(new SlotItemHandler(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        int inventoryY = rows * 18 + 32;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, inventoryY + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            m_38897_(new Slot(playerInventory, col, 8 + col * 18, inventoryY + 58));
        }
    }

    /** The client's menu, built from the backpack stack that PacketOpenBackpack wrote. */
    public static BackpackContainerMenu createClientSide(int id, Inventory playerInventory, FriendlyByteBuf buf) {
        return new BackpackContainerMenu(id, playerInventory, buf.m_130267_());
    }

    public int getRows() {
        return rows;
    }

    /** Shift-click: backpack slots go to the player's slots, last first; player slots go to the backpack. */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        int backpackSlots = rows * 9;
        if (index < backpackSlots) {
            if (!m_38903_(stack, backpackSlots, f_38839_.size(), true)) return ItemStack.f_41583_;
        } else if (!m_38903_(stack, 0, backpackSlots, false)) {
            return ItemStack.f_41583_;
        }
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return original;
    }

    /** Valid while the player still wears this very backpack stack. */
    @Override
    public boolean m_6875_(Player player) {
        return player.getCapability(BackpackCapability.BACKPACK)
                .map(cap -> cap.getEquippedBackpack() == backpack).orElse(false);
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        inventory.saveToStack(backpack);
    }
}
