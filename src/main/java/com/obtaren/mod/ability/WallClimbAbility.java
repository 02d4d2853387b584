package com.obtaren.mod.ability;

import com.obtaren.mod.BackpackConfig;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Enables wall climbing when the backpack is worn.
 * Simulates spider climbing by repelling gravity while pressing against a wall.
 */
public class WallClimbAbility implements BackpackAbility {
    
    @Override
    public void onEquipTick(ServerPlayer player) {
        if (player.m_5833_()) return;
        
        // Look direction
        Vec3 look = player.m_20154_();
        // Y is dropped so looking up or down does not shorten the horizontal probe. It is
        // normalised only when non-zero, which avoids dividing by zero when looking straight up or
        // down.
        Vec3 horizontalLook = new Vec3(look.f_82479_, 0, look.f_82481_);
        
        if (horizontalLook.m_82556_() > 0.00001) {
            horizontalLook = horizontalLook.m_82541_();
        }
        
        // Check if pushing against a wall
        // Use a bounding box slightly extended in the look direction
        AABB box = player.m_20191_();
        // The player's box is shifted 0.1 blocks along the horizontal look and its bottom is
        // raised 0.05, so the floor under the player alone does not count as a wall.
        AABB checkBox = new AABB(
            box.f_82288_ + horizontalLook.f_82479_ * 0.1, 
            box.f_82289_ + 0.05, 
            box.f_82290_ + horizontalLook.f_82481_ * 0.1, 
            box.f_82291_ + horizontalLook.f_82479_ * 0.1, 
            box.f_82292_, 
            box.f_82293_ + horizontalLook.f_82481_ * 0.1
        );
        
        // A wall counts as present when the shifted box is not free of collisions.
        boolean isFacingWall = !player.m_9236_().m_45756_(player, checkBox);
        boolean isMovingForward = player.f_20902_ > 0;
        
        if (isFacingWall && isMovingForward) {
            double climbSpeed = BackpackConfig.INSTANCE.spiderClimbSpeed.get();
            Vec3 motion = player.m_20184_();
            
            // Cancel gravity and set climbing speed (moving up)
            player.m_20334_(motion.f_82479_, climbSpeed, motion.f_82481_);
            player.f_19789_ = 0; // Reset fall distance to prevent fall damage while climbing
        }
    }
}
