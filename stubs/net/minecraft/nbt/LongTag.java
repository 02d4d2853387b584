// Stand-in for Minecraft's LongTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record LongTag(long getAsLong) implements Tag {
    public static LongTag valueOf(long value) {
        return new LongTag(value);
    }

    public byte getId() {
        return 4;
    }

    public Tag copy() {
        return this;
    }

    public void write(DataOutput out) throws IOException {
        out.writeLong(getAsLong);
    }

    /**
     * The text is just the digits, for example 5, where Minecraft's LongTag prints 5L.
     */
    @Override
    public String toString() {
        return String.valueOf(getAsLong);
    }
}
