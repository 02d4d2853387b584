// Stand-in for Mojang's InputConstants: keys by type and code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static Key m_84827_(int keyCode, int scanCode) {
        return keyCode == -1 ? Type.SCANCODE.getOrCreate(scanCode) : Type.KEYSYM.getOrCreate(keyCode);
    }

    public enum Type {
        KEYSYM,
        SCANCODE;

        public Key getOrCreate(int value) {
            // A new Key each call, where Minecraft caches one per type and code.
            return new Key(this, value);
        }
    }

    public record Key(Type type, int value) {
    }
}
