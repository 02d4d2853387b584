// Stand-in for Minecraft's MobEffectInstance: an effect with its duration in ticks.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect getEffect, int getDuration, int getAmplifier, boolean isAmbient, boolean isVisible) {
    public int m_19557_() {
        return getDuration;
    }
}
