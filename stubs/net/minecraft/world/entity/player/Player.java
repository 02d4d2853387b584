// Stand-in for Minecraft's Player: the inventory (its selected hotbar slot is the main hand), the open menu,
// dropped stacks and the system messages it was sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.selected) : super.m_21120_(hand);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setItem(inventory.selected, stack);
        else super.m_21008_(hand, stack);
    }

    public ItemEntity m_36176_(ItemStack stack, boolean throwRandomly) {
        // An empty stack is dropped here too, and the item gets no pickup delay or motion;
        // Minecraft returns null for an empty stack.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_146892_().f_82480_ - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    public void m_213846_(Component message) {
        messages.add(message);
    }

    public void m_6915_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        // Minecraft falls back to the player's inventory menu here, not null.
        f_36096_ = null;
    }
}
