// Stand-in for Minecraft's MobEffects: the effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19607_ = new MobEffect("fire_resistance");
    public static final MobEffect f_19591_ = new MobEffect("slow_falling");
    public static final MobEffect f_19608_ = new MobEffect("water_breathing");
    public static final MobEffect f_19611_ = new MobEffect("night_vision");
}
