/*
 * Handles two client-only behaviours of the equipped backpack. On a key press with no screen open,
 * the open key sends PacketOpenBackpack if any backpack is equipped, and the teleport key sends
 * PacketTeleportRequest only for the enderman backpack. On each tick of the local player wearing
 * the spider backpack, a box shifted slightly ahead of the player is tested against the level.
 * When that box is blocked and the forward key is held, the player's vertical motion is set to the
 * configured climb speed.
 */
package com.obtaren.mod.client;

import com.obtaren.mod.BackpackConfig;
import com.obtaren.mod.backpack.BackpackDefinition;
import com.obtaren.mod.backpack.BackpackRegistry;
import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.capability.IBackpackCapability;
import com.obtaren.mod.network.BackpackNetwork;
import com.obtaren.mod.network.PacketOpenBackpack;
import com.obtaren.mod.network.PacketTeleportRequest;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "obtaren", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEventHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // Only the press action passes, so held repeats and releases do nothing.
        if (event.getAction() != GLFW.GLFW_PRESS) return;

        Minecraft mc = Minecraft.m_91087_();
        // With any screen open the handler stops, so inside BackpackScreen the screen's own key
        // handling applies instead.
        if (mc.f_91074_ == null || mc.f_91080_ != null) return;

        if (KeyBindings.OPEN_BACKPACK.m_90859_()) {
            mc.f_91074_.getCapability(BackpackCapability.BACKPACK)
                    .filter(IBackpackCapability::hasBackpackEquipped)
                    .ifPresent(cap -> BackpackNetwork.CHANNEL.sendToServer(new PacketOpenBackpack()));
        }

        if (KeyBindings.TELEPORT.m_90859_()) {
            mc.f_91074_.getCapability(BackpackCapability.BACKPACK).ifPresent(cap -> {
                if (!cap.hasBackpackEquipped()) return;
                BackpackDefinition def = BackpackRegistry.getDefinition(cap.getEquippedBackpack());
                // Definitions are matched by the path given to id() in BackpackRegistry, here
                // enderman_backpack.
                if (def != null && def.id().m_135815_().equals("enderman_backpack")) {
                    BackpackNetwork.CHANNEL.sendToServer(new PacketTeleportRequest());
                }
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs only at the START phase and only for the client's own player, and stops when
        // m_5833_() is true.
        if (event.phase != TickEvent.Phase.START) return;
        if (!event.player.m_9236_().m_5776_()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (event.player != mc.f_91074_) return;
        if (mc.f_91074_.m_5833_()) return;

        mc.f_91074_.getCapability(BackpackCapability.BACKPACK).ifPresent(cap -> {
            ItemStack stack = cap.getEquippedBackpack();
            if (stack.m_41619_()) return;
            BackpackDefinition def = BackpackRegistry.getDefinition(stack);
            if (def == null || !def.id().m_135815_().equals("spider_backpack")) return;

            Vec3 look = mc.f_91074_.m_20154_();
            // Only the x and z of the look vector are kept, so the probe below moves sideways in
            // the facing direction.
            Vec3 horizontalLook = new Vec3(look.f_82479_, 0, look.f_82481_);
            if (horizontalLook.m_82556_() > 1.0E-5) {
                horizontalLook = horizontalLook.m_82541_();
            }

            AABB playerBox = mc.f_91074_.m_20191_();
            // The box is the player's box moved by 0.1 times horizontalLook sideways, with its
            // bottom raised by 0.05 so that its lower face sits above the block the player stands
            // on.
            AABB offsetBox = new AABB(
                    playerBox.f_82288_ + horizontalLook.f_82479_ * 0.1,
                    playerBox.f_82289_ + 0.05,
                    playerBox.f_82290_ + horizontalLook.f_82481_ * 0.1,
                    playerBox.f_82291_ + horizontalLook.f_82479_ * 0.1,
                    playerBox.f_82292_,
                    playerBox.f_82293_ + horizontalLook.f_82481_ * 0.1
            );

            boolean isFacingWall = !mc.f_91074_.m_9236_().m_45756_(mc.f_91074_, offsetBox);
            boolean isMovingForward = mc.f_91066_.f_92085_.m_90857_();

            if (isFacingWall && isMovingForward) {
                double climbSpeed = BackpackConfig.INSTANCE.spiderClimbSpeed.get();
                Vec3 motion = mc.f_91074_.m_20184_();
                // Horizontal motion is kept and only the vertical part is replaced, on each tick
                // the condition holds; f_19789_ is also zeroed on those ticks.
                mc.f_91074_.m_20334_(motion.f_82479_, climbSpeed, motion.f_82481_);
                mc.f_91074_.f_19789_ = 0.0f;
            }
        });
    }
}
