/*
 * Holds text read from the rest of a byte buffer, tagged with a fixed type code.
 */
package o;

import androidx.media3.common.util.ParsableByteArray;

final class StreamNameChunk implements autoSizeText {
    public static StreamNameChunk of(final ParsableByteArray buffer) {
        // Reads every remaining byte, which leaves the buffer at its limit.
        return new StreamNameChunk(buffer.readString(buffer.bytesLeft()));
    }

    private StreamNameChunk(final String text) {
        this.text = text;
    }

    @Override
    public int type() {
        return 1852994675;
    }

    public final String text;
}
