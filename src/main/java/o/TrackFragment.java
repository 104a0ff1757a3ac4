/*
 * Holds reusable per-fragment state: parallel arrays sized by init, and a ParsableByteArray filled
 * from input in two steps. record sizes the buffer and marks data pending; flush or copyTo then
 * fills it from an ExtractorInput or another byte array and clears pending. reset clears flags and
 * counters but keeps the arrays for reuse.
 */
package o;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

final class TrackFragment {
    public setRawTextSize output;
    public int size;
    public boolean hasData = false;
    public long baseValue = 0;
    public boolean hasBase = false;
    public long[] longValues = new long[0];
    public int[] intKeys = new int[0];
    public int capacity = 0;
    public int[] slots = new int[0];
    public long[] mapValues = new long[0];
    public boolean[] visited = new boolean[0];
    public boolean[] defined = new boolean[0];
    public final ParsableByteArray writer = new ParsableByteArray();
    public boolean pending = false;
    public long position = 0;
    public long offset = 0;
    public AppCompatTextViewAutoSizeHelper$Impl23 info = null;

    public TrackFragment() {
    }

    public void reset() {
        this.size = 0;
        this.baseValue = 0L;
        this.hasBase = false;
        this.hasData = false;
        this.pending = false;
        this.info = null;
    }

    public void init(int newSize, int newCapacity) {
        this.size = newSize;
        this.capacity = newCapacity;
        // Arrays only grow and are never cleared, so old contents beyond the new size can remain.
        if (this.intKeys.length < newSize) {
            this.longValues = new long[newSize];
            this.intKeys = new int[newSize];
        }
        if (this.slots.length < newCapacity) {
            // Allocate with 25% headroom.
            int newLength = (newCapacity * 125) / 100;
            this.slots = new int[newLength];
            this.mapValues = new long[newLength];
            this.visited = new boolean[newLength];
            this.defined = new boolean[newLength];
        }
    }

    public void record(int value) {
        // Sets the buffer's position to zero and its limit to value, reallocating only when the
        // buffer is too small.
        this.writer.reset(value);
        this.hasData = true;
        this.pending = true;
    }

    public void flush(ExtractorInput target) throws IOException {
        // Fills exactly the limit set by record, then rewinds so the buffer can be parsed from its
        // start.
        target.readFully(this.writer.getData(), 0, this.writer.limit());
        this.writer.setPosition(0);
        this.pending = false;
    }

    public void copyTo(ParsableByteArray target) {
        target.readBytes(this.writer.getData(), 0, this.writer.limit());
        this.writer.setPosition(0);
        this.pending = false;
    }

    public long getValue(int index) {
        return this.mapValues[index];
    }

    public boolean hasValue(int index) {
        // An entry counts only while data has been recorded since the last reset.
        return this.hasData && this.defined[index];
    }
}
