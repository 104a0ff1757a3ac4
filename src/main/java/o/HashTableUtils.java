/*
 * Helpers for an array-backed hash table. Its bucket array holds 1-based entry indices, with 0
 * meaning empty, and is a byte, short or int array chosen by size. getEntry, setEntry and
 * clearTable hide which of these it is. Each int in the entries array packs hash bits above the
 * mask with a 1-based link to the next entry in the chain below it, which removeEntry walks and
 * relinks.
 */
package o;

import java.util.Arrays;

public final class HashTableUtils {
    public static final int tableSize(int i) {
        return Math.max(4, HashFunctions.closedTableSize(i + 1, 1.0d));
    }

    public static final Object allocateTable(int i) {
        // Accepts only powers of two from 2 to 2^30, and the narrowest element type is picked by
        // size: up to 256 buckets use bytes, up to 65536 use shorts.
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            StringBuilder builder = new StringBuilder(52);
            builder.append("must be power of 2 between 2^1 and 2^30: ");
            builder.append(i);
            throw new IllegalArgumentException(builder.toString());
        } else if (i <= 256) {
            return new byte[i];
        } else {
            if (i <= 65536) {
                return new short[i];
            }
            return new int[i];
        }
    }

    public static final void clearTable(Object obj) {
        if (obj instanceof byte[]) {
            Arrays.fill((byte[]) obj, (byte) 0);
        } else if (obj instanceof short[]) {
            Arrays.fill((short[]) obj, (short) 0);
        } else {
            Arrays.fill((int[]) obj, 0);
        }
    }

    public static final int getEntry(Object obj, int i) {
        if (obj instanceof byte[]) {
            // Masking reads the byte as unsigned, so a stored 200 comes back as 200 rather than
            // -56.
            return ((byte[]) obj)[i] & 255;
        }
        if (obj instanceof short[]) {
            return ((short[]) obj)[i] & 65535;
        }
        return ((int[]) obj)[i];
    }

    public static final void setEntry(Object obj, int i, int i2) {
        if (obj instanceof byte[]) {
            ((byte[]) obj)[i] = (byte) i2;
        } else if (obj instanceof short[]) {
            ((short[]) obj)[i] = (short) i2;
        } else {
            ((int[]) obj)[i] = i2;
        }
    }

    // Unlinks the entry matching key (and value, when values are given); returns its index or -1.
    public static final int removeEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // The bucket is hash & mask, and the hash bits above the mask must match an entry's stored
        // bits before keys are compared; with mask 7 and hash 43 that is bucket 3, compared bits
        // 40.
        int hash = HashFunctions.smearedHash(key);
        int i = hash & mask;
        int hashSlot = getEntry(table, i);
        if (hashSlot == 0) {
            return -1;
        }
        int bits = clearBits(hash, mask);
        int prevEntry = -1;
        while (true) {
            int entryIndex = hashSlot - 1;
            int entry = entries[entryIndex];
            if (clearBits(entry, mask) == bits && EqualityUtils.equal(key, keys[entryIndex]) && (values == null || EqualityUtils.equal(value, values[entryIndex]))) {
                int removed = maskBits(entry, mask);
                // Removing the chain head rewrites the bucket; otherwise the previous entry keeps
                // its own hash bits and takes over the removed entry's next link.
                if (prevEntry == -1) {
                    setEntry(table, i, removed);
                } else {
                    entries[prevEntry] = mergeBits(entries[prevEntry], removed, mask);
                }
                return entryIndex;
            }
            hashSlot = maskBits(entry, mask);
            if (hashSlot == 0) {
                return -1;
            }
            prevEntry = entryIndex;
        }
    }

    public static final int clearBits(int i, int i2) {
        return i & ~i2;
    }

    public static final int growthSize(int i) {
        // Small sizes grow fourfold and larger ones twofold: 10 gives 44, 40 gives 82.
        return (i < 32 ? 4 : 2) * (i + 1);
    }

    public static final int maskBits(int i, int i2) {
        return i & i2;
    }

    public static final int mergeBits(int i, int i2, int i3) {
        // Keeps i's bits outside the mask and i2's bits inside it: mergeBits(45, 2, 7) gives 42.
        return (i & (i3 ^ -1)) | (i2 & i3);
    }
}
