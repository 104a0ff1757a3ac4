/*
 * Parses a fixed-layout record from a ByteReader into five ints through read, which is the only
 * way to build one because the constructor is private, then classifies the record by type code and
 * derives a duration in microseconds.
 */
package o;

import androidx.media3.common.util.Util;

final class BoxDescriptor implements RiffChunk {
    public final int duration;
    public final int rate;
    public final int timescale;
    public final int type;
    public final int layer;

    public static BoxDescriptor read(ByteReader boxHeader) {
        int boxType = boxHeader.readInt();
        boxHeader.skip(12);
        boxHeader.readInt();
        int duration = boxHeader.readInt();
        int rate = boxHeader.readInt();
        boxHeader.skip(4);
        int rotationDegrees = boxHeader.readInt();
        int layer = boxHeader.readInt();
        boxHeader.skip(8);
        return new BoxDescriptor(boxType, duration, rate, rotationDegrees, layer);
    }

    private BoxDescriptor(int type, int duration, int rate, int rotationDegrees, int layer) {
        this.type = type;
        this.duration = duration;
        this.timescale = rate;
        this.rate = rotationDegrees;
        this.layer = layer;
    }

    /**
     * Three fixed type codes map to kinds 2, 1 and 3, and any other code logs a warning and yields
     * -1.
     */
    public int getKind() {
        int i = this.type;
        if (i == 1935960438) {
            return 2;
        }
        if (i != 1935963489) {
            if (i != 1937012852) {
                StreamLog.warnUnknownStreamType();
                return -1;
            }
            return 3;
        }
        return 1;
    }

    public long getDurationMicros() {
        // Timescale holds the second value read and rate holds the third, which read calls
        // rotationDegrees; for example rate 50, duration 1 and timescale 25 give 50 × 1,000,000 ÷
        // 25 = 2,000,000, with the product formed in long arithmetic.
        return Util.scaleLargeTimestamp(this.rate, this.duration * 1000000L, this.timescale);
    }

    @Override
    public int getChunkType() {
        return 1752331379;
    }

}
