/*
 * Immutable video color description: color space, range and transfer codes plus optional HDR
 * static info bytes. It round-trips through a Bundle, with content-based equality and a cached
 * hash. The static helpers map numeric codes to the values used here, returning -1 for unknown
 * codes.
 */
package app;

import android.os.Bundle;

import java.util.Arrays;

import org.checkerframework.dataflow.qual.Pure;

public final class VideoColorInfo implements BundleConvertible {
    /**
     * Missing int keys read back as -1. A missing byte array comes back as null, which Bundle
     * returns for an absent key.
     */
    public static final BundleConvertible.Creator<VideoColorInfo> CREATOR = bundle -> {
        int i = bundle.getInt(keyFor(0), -1);
        int i2 = bundle.getInt(keyFor(1), -1);
        int i3 = bundle.getInt(keyFor(2), -1);
        return new VideoColorInfo(i, i2, i3, bundle.getByteArray(keyFor(3)));
    };
    public final int colorRange;
    public final int colorSpace;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;
    /**
     * 0 means not yet computed; a hash that works out to 0 is recomputed on each call.
     */
    private int hashCodeCache;

    public VideoColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VideoColorInfo other = (VideoColorInfo) obj;
        // Arrays.equals compares the HDR bytes by content, and two null arrays count as equal.
        if (!(this.colorSpace == other.colorSpace && this.colorRange == other.colorRange && this.colorTransfer == other.colorTransfer && Arrays.equals(this.hdrStaticInfo, other.hdrStaticInfo))) {
            z = false;
        }
        return z;
    }

    @Override
    public String toString() {
        int i = this.colorSpace;
        int i2 = this.colorRange;
        int i3 = this.colorTransfer;
        // Only whether HDR info is present is printed, not its bytes.
        boolean z = this.hdrStaticInfo != null;
        StringBuilder stringBuilder = new StringBuilder("ColorInfo(");
        stringBuilder.append(i);
        stringBuilder.append(", ");
        stringBuilder.append(i2);
        stringBuilder.append(", ");
        stringBuilder.append(i3);
        stringBuilder.append(", ");
        stringBuilder.append(z);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        if (this.hashCodeCache == 0) {
            // With space 1, range 2, transfer 3 and null HDR info (hash 0), this gives
            // ((528·31+2)·31+3)·31 = 15731663.
            this.hashCodeCache = ((((((527 + this.colorSpace) * 31) + this.colorRange) * 31) + this.colorTransfer) * 31) + Arrays.hashCode(this.hdrStaticInfo);
        }
        return this.hashCodeCache;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyFor(0), this.colorSpace);
        bundle.putInt(keyFor(1), this.colorRange);
        bundle.putInt(keyFor(2), this.colorTransfer);
        bundle.putByteArray(keyFor(3), this.hdrStaticInfo);
        return bundle;
    }

    // Bundle keys are the field index in base 36
    private static String keyFor(int i) {
        return Integer.toString(i, 36);
    }

    @Pure
    public static int colorSpaceFromPrimaries(int i) {
        // Maps 1 to 1, 9 to 6 and 4 through 7 to 2; any other input gives -1.
        if (i != 1) {
            if (i != 9) {
                switch (i) {
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        return 2;
                    default:
                        return -1;
                }
            }
            return 6;
        }
        return 1;
    }

    @Pure
    public static int colorTransferFromIso(int i) {
        // Maps 1, 6 and 7 to 3, 16 to 6 and 18 to 7; any other input gives -1.
        if (i != 1) {
            if (i == 16) {
                return 6;
            }
            if (i == 18) {
                return 7;
            }
            switch (i) {
                case 6:
                case 7:
                    // Leaving the switch falls through to the shared return of 3 below.
                    break;
                default:
                    return -1;
            }
        }
        return 3;
    }
}
