// Stand-in for Minecraft's TagKey, bound to the values that the vanilla data pack puts in the tag.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location, Set<T> values) {
}
