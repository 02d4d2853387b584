// Stand-in for Minecraft's DamageTypeTags, with the damage types that vanilla's tag files list.
package net.minecraft.tags;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    public static final TagKey<DamageType> f_268415_ = create("is_explosion", "explosion", "player_explosion", "fireworks");
    public static final TagKey<DamageType> f_268549_ = create("is_fall", "fall", "stalagmite");
    public static final TagKey<DamageType> f_268524_ = create("is_projectile",
            "arrow", "trident", "mob_projectile", "fireball", "wither_skull", "thrown");

    /**
     * Membership is fixed here, whereas Minecraft fills tags from the loaded data packs, which may
     * change them.
     */
    private static TagKey<DamageType> create(String name, String... types) {
        Set<DamageType> values = Arrays.stream(types).map(DamageType::new).collect(Collectors.toSet());
        return new TagKey<>(new ResourceLocation(name), values);
    }
}
