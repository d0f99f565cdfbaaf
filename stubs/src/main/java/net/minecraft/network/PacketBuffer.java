// Stand-in for the Minecraft 1.16.5 / Forge 36 host, not the game: plain state for the kaiser mod.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Bytes written in order, then read back in the same order. */
public class PacketBuffer {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    public PacketBuffer writeInt(int value) {
        try { out.writeInt(value); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public PacketBuffer writeDouble(double value) {
        try { out.writeDouble(value); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public int readInt() {
        try { return input().readInt(); } catch (IOException e) { throw new IndexOutOfBoundsException("readInt past the end of the packet"); }
    }

    public double readDouble() {
        try { return input().readDouble(); } catch (IOException e) { throw new IndexOutOfBoundsException("readDouble past the end of the packet"); }
    }

    public int readableBytes() { return in == null ? bytes.size() : available(); }

    private int available() {
        try { return in.available(); } catch (IOException e) { return 0; }
    }

    private DataInputStream input() {
        // The first read takes a copy of the bytes, so later writes are never read back, unlike
        // Netty's buffer, where bytes written after a read stay readable.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }
}
