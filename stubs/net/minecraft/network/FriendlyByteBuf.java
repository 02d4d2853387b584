// Stand-in for Minecraft's FriendlyByteBuf: a byte buffer written at its end and read from its start.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    /**
     * One built this way cannot be read, and one built from bytes writes to a separate stream;
     * Minecraft's buffer reads back what it wrote.
     */
    public FriendlyByteBuf() {
    }

    public FriendlyByteBuf(byte[] data) {
        this.in = new DataInputStream(new ByteArrayInputStream(data));
    }

    public byte[] array() {
        return bytes.toByteArray();
    }

    private interface Write {
        void run() throws IOException;
    }

    private interface Read<T> {
        T run() throws IOException;
    }

    private FriendlyByteBuf write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    private <T> T read(Read<T> read) {
        try {
            return read.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FriendlyByteBuf writeInt(int value) {
        return write(() -> out.writeInt(value));
    }

    public int readInt() {
        return read(in::readInt);
    }

    public FriendlyByteBuf writeLong(long value) {
        return write(() -> out.writeLong(value));
    }

    public long readLong() {
        return read(in::readLong);
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        return write(() -> out.writeBoolean(value));
    }

    public boolean readBoolean() {
        return read(in::readBoolean);
    }

    public FriendlyByteBuf m_130070_(String value) {
        return write(() -> out.writeUTF(value));
    }

    public String m_130277_() {
        return read(in::readUTF);
    }

    public FriendlyByteBuf writeNbt(CompoundTag tag) {
        // A boolean flag comes before the body here, whereas Minecraft writes the tag's type byte,
        // with 0 for null.
        writeBoolean(tag != null);
        return tag == null ? this : write(() -> tag.write(out));
    }

    public CompoundTag readNbt() {
        return readBoolean() ? read(() -> (CompoundTag) Tag.read((byte) 10, in)) : null;
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        return writeNbt(stack.m_41619_() ? null : stack.m_41739_(new CompoundTag()));
    }

    public ItemStack m_130267_() {
        CompoundTag tag = readNbt();
        return tag == null ? ItemStack.f_41583_ : ItemStack.m_41712_(tag);
    }
}
