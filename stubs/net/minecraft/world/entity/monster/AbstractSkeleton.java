// Stand-in for Minecraft's AbstractSkeleton.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.Level;

public abstract class AbstractSkeleton extends Monster {
    protected AbstractSkeleton(Level level) {
        super(level);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
}
