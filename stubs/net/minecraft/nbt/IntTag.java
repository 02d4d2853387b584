// Stand-in for Minecraft's IntTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record IntTag(int getAsInt) implements Tag {
    public static IntTag valueOf(int value) {
        return new IntTag(value);
    }

    public byte getId() {
        return 3;
    }

    public Tag copy() {
        return this;
    }

    public void write(DataOutput out) throws IOException {
        out.writeInt(getAsInt);
    }

    @Override
    public String toString() {
        return String.valueOf(getAsInt);
    }
}
