package com.obtaren.mod.item;

import com.obtaren.mod.backpack.BackpackDefinition;
import com.obtaren.mod.backpack.BackpackRegistry;
import com.obtaren.mod.backpack.BackpackType;
import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.network.BackpackNetwork;
import com.obtaren.mod.network.PacketSyncEquipped;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * The backpack item placeholder in Minecraft's inventory.
 * Right-clicking while not already equipped equips the backpack via capability.
 * The actual backpack ItemStack is stored in the capability, not the inventory.
 */
public class BackpackItem extends Item {

    /**
     * definitionId is not used here; tooltips look the definition up from the stack through
     * BackpackRegistry.
     */
    public BackpackItem(String definitionId) {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41486_());
    }

    /**
     * Always 1 whatever the stack holds, so one use moves the whole held stack.
     */
    @Override
    public int getMaxStackSize(ItemStack stack) { return 1; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Equipping runs only where m_5776_ is false; the capability change and the sync packet
        // happen on that side alone.
        if (!level.m_5776_()) {
            player.getCapability(BackpackCapability.BACKPACK).ifPresent(cap -> {
                if (cap.hasBackpackEquipped()) {
                    // The held stack stays in the hand when a backpack is already equipped.
                    player.m_213846_(Component.m_237113_("You already have a backpack equipped!"));
                    return;
                }
                // Move this stack into the backpack slot
                ItemStack held = player.m_21120_(hand);
                // The stack is taken before the hand is overwritten, so the capability holds the
                // backpack and the hand keeps nothing.
                ItemStack equipped = held.m_41777_();
                player.m_21008_(hand, ItemStack.f_41583_);
                cap.setEquippedBackpack(equipped);
                // Sync to client via packet
                BackpackNetwork.sendToTrackingAndSelf(
                    (ServerPlayer) player, new PacketSyncEquipped(player.m_19879_(), equipped)
                );
            });
        }
        // The hand is read again, so this result carries whatever the hand holds after the move.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltipLines, TooltipFlag isAdvanced) {
        // Null for stacks the registry doesn't know, and then no tooltip lines are added.
        BackpackDefinition def =
            BackpackRegistry.getDefinition(stack);
        if (def != null) {
            tooltipLines.add(Component.m_237110_("tooltip.obtaren.slots",
                def.slotCount()).m_130940_(ChatFormatting.GRAY));
            // Only SPECIAL types add an ability line, e.g. if def.id().m_135815_() returns "jet"
            // the key is "tooltip.obtaren.jet_ability".
            if (def.type() == BackpackType.SPECIAL) {
                tooltipLines.add(Component.m_237115_(
                    "tooltip.obtaren." + def.id().m_135815_() + "_ability"));
            }
        }
    }
}
