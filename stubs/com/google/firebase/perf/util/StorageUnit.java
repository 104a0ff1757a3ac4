// Stand-in for Firebase Performance's StorageUnit (not served by Maven Central): only the calls the
// app makes. A unit of storage size, converted to kilobytes (1024 bytes).
package com.google.firebase.perf.util;

public enum StorageUnit {
    BYTES(1L);

    private final long numBytes;

    StorageUnit(long numBytes) {
        this.numBytes = numBytes;
    }

    /** The size, given in this unit, in whole kilobytes. */
    public long toKilobytes(long size) {
        return size * numBytes / 1024;
    }
}
