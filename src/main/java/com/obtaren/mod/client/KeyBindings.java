/*
 * Declares two client key mappings, with the translation keys open_backpack and teleport and the
 * default keys B and T. Both are grouped under the shared CATEGORY key so they appear together.
 */
package com.obtaren.mod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class KeyBindings {
    /**
     * Both mappings below read this, and because it is declared above them it is already set when
     * they are built.
     */
    public static final String CATEGORY = "key.categories.obtaren";

    public static final KeyMapping OPEN_BACKPACK = new KeyMapping(
            "key.obtaren.open_backpack",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_B,
            CATEGORY
    );

    public static final KeyMapping TELEPORT = new KeyMapping(
            "key.obtaren.teleport",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_T,
            CATEGORY
    );
}
