// Stand-in for Minecraft's ListTag: a list of tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Accepts tags of mixed types, unlike Minecraft's ListTag, which holds only one element type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() {
        return 9;
    }

    public CompoundTag getCompound(int index) {
        return get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.copy()));
        return copy;
    }

    public void write(DataOutput out) throws IOException {
        out.writeInt(size());
        for (Tag tag : this) {
            out.writeByte(tag.getId());
            tag.write(out);
        }
    }

    static ListTag readBody(DataInput in) throws IOException {
        ListTag list = new ListTag();
        for (int i = in.readInt(); i > 0; i--) {
            list.add(Tag.read(in.readByte(), in));
        }
        return list;
    }
}
