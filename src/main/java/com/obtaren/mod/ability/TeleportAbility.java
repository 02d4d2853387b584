/*
 * Handles the teleport key press. It does nothing unless the player has the backpack capability.
 * If the cooldown in that capability has run out, it ray-casts along the look direction up to the
 * configured range, picks a landing point and raises it until two blocks are clear. It then moves
 * the player, plays a sound, stores a new cooldown and sends the expiry tick to the client. While
 * the cooldown is still running, it only tells the player the seconds left.
 */
package com.obtaren.mod.ability;

import com.obtaren.mod.BackpackConfig;
import com.obtaren.mod.ObtarenMod;
import com.obtaren.mod.capability.BackpackCapability;
import com.obtaren.mod.capability.IBackpackCapability;
import com.obtaren.mod.network.BackpackNetwork;
import com.obtaren.mod.network.PacketSyncCooldown;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Teleports the player to the block they are looking at, up to a configurable range.
 */
public class TeleportAbility implements BackpackAbility {

    /**
     * Key for this ability's cooldown in the capability, also sent to the client as a string.
     */
    private static final ResourceLocation COOLDOWN_ABILITY_ID =
            new ResourceLocation(ObtarenMod.MOD_ID, "teleport");
    
    @Override
    public void onKeyPress(ServerPlayer player) {
        player.getCapability(BackpackCapability.BACKPACK).ifPresent((IBackpackCapability cap) -> {
            // Cooldowns are compared against this level time, so the stored expiry and this value
            // must come from the same clock.
            long currentTick = player.m_9236_().m_46467_();
            
            if (cap.isCooldownExpired(COOLDOWN_ABILITY_ID, currentTick)) {
                int maxRange = BackpackConfig.INSTANCE.endermanTeleportRange.get();
                
                // Raycast to find target
                Vec3 eyePos = player.m_146892_();
                Vec3 lookVec = player.m_20154_();
                // The end point lies a full maxRange blocks along the unit look vector, for
                // example 48 blocks with the default.
                Vec3 targetPos = eyePos.m_82549_(lookVec.m_82490_(maxRange));
                
                ClipContext clipContext = new ClipContext(
                        eyePos,
                        targetPos,
                        ClipContext.Block.COLLIDER,
                        ClipContext.Fluid.NONE,
                        player
                );
                
                BlockHitResult result = player.m_9236_().m_45547_(clipContext);
                
                // On a miss the destination stays at the far end of the ray, even if that point is
                // in open air.
                Vec3 destVec = targetPos;
                if (result.m_6662_() == HitResult.Type.BLOCK) {
                    destVec = result.m_82450_();
                    
                    // Offset slightly back from the hit face to prevent being embedded in the block
                    destVec = destVec.m_82546_(lookVec.m_82490_(0.5));
                }
                
                // Ensure player doesn't teleport into obstructed blocks
                double newY = destVec.f_82480_;
                // Block position holding the destination point; the loop below tests it as the
                // feet block and the one above it as the head block.
                BlockPos destPos = BlockPos.m_274561_(destVec.f_82479_, destVec.f_82480_, destVec.f_82481_);
                
                // Basic check to pop up while the feet or head block is not empty
                while (!player.m_9236_().m_46859_(destPos) || !player.m_9236_().m_46859_(destPos.m_7494_())) {
                    destPos = destPos.m_7494_();
                    // Once the loop moves, y snaps to the bottom of the raised block; if the first
                    // spot is clear, the fractional hit height is kept.
                    newY = destPos.m_123342_();
                    // Caps the search at about ten blocks above the destination height; after the
                    // cap, the last y reached is used.
                    if (newY > destVec.f_82480_ + 10) break; // Safety break
                }
                
                // Perform teleport
                player.m_6021_(destVec.f_82479_, newY, destVec.f_82481_);
                
                // Play Enderman sound
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                        SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
                
                // Update cooldown
                int cooldownSeconds = BackpackConfig.INSTANCE.endermanCooldownSeconds.get();
                // With the default of 60 seconds this is 1200 ticks.
                long cooldownTicks = cooldownSeconds * 20L; // 20 ticks per second
                // Starts the cooldown at this tick, so the next press succeeds only once the
                // capability reports it expired.
                cap.setCooldown(COOLDOWN_ABILITY_ID, currentTick, cooldownTicks);
                
                // Sends the absolute expiry tick, not the duration, so the client can work out the
                // time left on its own.
                BackpackNetwork.sendToPlayer(player, new PacketSyncCooldown(COOLDOWN_ABILITY_ID.toString(), currentTick + cooldownTicks));
            } else {
                long remaining = cap.getCooldownExpiry(COOLDOWN_ABILITY_ID) - currentTick;
                // Rounds up so any part of a second counts: 21 ticks left shows as 2s.
                int seconds = (int) Math.ceil(remaining / 20.0);
                player.m_213846_(Component.m_237113_("Cooldown remaining: " + seconds + "s"));
            }
        });
    }
}
