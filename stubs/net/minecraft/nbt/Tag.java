// Stand-in for Minecraft's NBT Tag: a typed value that copies itself and crosses as bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte getId();

    Tag copy();

    void write(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 3 -> IntTag.valueOf(in.readInt());
            case 4 -> LongTag.valueOf(in.readLong());
            case 8 -> StringTag.valueOf(in.readUTF());
            case 9 -> ListTag.readBody(in);
            case 10 -> CompoundTag.readBody(in);
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
