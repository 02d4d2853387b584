// Stand-in for Minecraft's RegistryAccess: the recipes here need no registry, so EMPTY is all there is.
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess f_243945_ = new RegistryAccess() {
    };
}
