/*
 * Adapts the lz4-java XXHash32 function to Netty's ByteBufChecksum. Each use hashes one byte range
 * with the seed given at construction. update stores the hash and marks the hasher as used,
 * getValue reads the stored hash, and reset must be called before another range can be hashed.
 */
package o;

import io.netty.buffer.ByteBuf;
import net.jpountz.xxhash.XXHash32;
import net.jpountz.xxhash.XXHashFactory;
import io.netty.handler.codec.compression.ByteBufChecksum;

/**
 * A checksum that hashes its input with XXHash32.
 * Only a single update is accepted until the hasher is reset.
 */
public final class XxHash32Hasher extends ByteBufChecksum {
    /**
     * The factory picks its fastest available implementation once, and all instances share it.
     */
    private static final XXHash32 XXHASH32 = XXHashFactory.fastestInstance().hash32();
    private final int seed;
    private boolean used;
    private int value;

    public XxHash32Hasher(int i) {
        seed = i;
    }

    @Override
    public final void update(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void update(byte[] bArr, int i, int i2) {
        if (used) {
            throw new IllegalStateException();
        }
        value = XXHASH32.hash(bArr, i, i2, seed);
        used = true;
    }

    @Override
    public final void update(ByteBuf byteBuffer, int i, int i2) {
        if (used) {
            throw new IllegalStateException();
        }
        // A heap buffer is hashed through its backing array, where the index must be shifted by
        // arrayOffset; any other buffer is hashed through an NIO view of the range.
        if (byteBuffer.hasArray()) {
            value = XXHASH32.hash(byteBuffer.array(), byteBuffer.arrayOffset() + i, i2, seed);
        } else {
            value = XXHASH32.hash(BufferUtil.safeNioBuffer(byteBuffer, i, i2), seed);
        }
        used = true;
    }

    @Override
    public final long getValue() {
        if (used) {
            return ((long) value) & 0xfffffffL;
        }
        // Calling getValue before any update, or after reset, throws.
        throw new IllegalStateException();
    }

    @Override
    public final void reset() {
        used = false;
    }
}
