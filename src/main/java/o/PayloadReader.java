/*
 * Defines a stream reader that is set up by init with a timestamp adjuster, an extractor output
 * and an id generator, then fed data chunks through consume, and can be reset. A factory builds
 * readers per stream type, either from StreamInfo or as an initial set. StreamInfo and SchemeData
 * carry per-stream descriptor data to the factory, and IdGenerator hands out numeric ids in
 * sequence with an optional prefix.
 */
package o;

import android.util.SparseArray;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;

import java.util.Collections;
import java.util.List;

public interface PayloadReader {

    public interface Factory {
        SparseArray<PayloadReader> createInitialReaders();

        PayloadReader createReader(int streamType, StreamInfo streamInfo);
    }

    void reset();

    void init(TimestampAdjuster source, ExtractorOutput output, IdGenerator idGenerator);

    void consume(ParsableByteArray data, int flags) throws ParserException;

    public static final class StreamInfo {
        public final int streamType;
        public final String language;
        public final List<SchemeData> entries;
        public final byte[] descriptorBytes;

        public StreamInfo(int streamType, String language, List<SchemeData> list, byte[] descriptorBytes) {
            this.streamType = streamType;
            this.language = language;
            // A null list becomes an empty list and a given list is wrapped unmodifiable, so
            // entries is never null.
            this.entries = list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
            this.descriptorBytes = descriptorBytes;
        }
    }

    public static final class SchemeData {
        public final String name;
        public final byte[] data;

        public SchemeData(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    /**
     * Holds one current id. generateNewId must run before getId or getFormattedId, which otherwise
     * throw IllegalStateException.
     */
    public static final class IdGenerator {
        private final String prefix;
        private final int firstId;
        private final int idIncrement;
        private int currentId;
        private String formattedId;

        public IdGenerator(int firstId, int idIncrement) {
            this(Integer.MIN_VALUE, firstId, idIncrement);
        }

        // Integer.MIN_VALUE means "no prefix" / "no id generated yet".
        public IdGenerator(int prefixNumber, int firstId, int idIncrement) {
            // Example: prefix number 3 gives formatted ids such as 3/1. With no prefix, the
            // formatted id is just the number.
            this.prefix = prefixNumber != Integer.MIN_VALUE ? prefixNumber + "/" : "";
            this.firstId = firstId;
            this.idIncrement = idIncrement;
            this.currentId = Integer.MIN_VALUE;
            this.formattedId = "";
        }

        public void generateNewId() {
            int id = this.currentId;
            // Trace with first id 1 and increment 2: the first call yields 1, then 3, then 5. Each
            // time the formatted id is rebuilt as the prefix plus the new number.
            int newId = id == Integer.MIN_VALUE ? this.firstId : id + this.idIncrement;
            this.currentId = newId;
            String str = this.prefix;
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(newId);
            this.formattedId = sb.toString();
        }

        public int getId() {
            checkGenerated();
            return this.currentId;
        }

        public String getFormattedId() {
            checkGenerated();
            return this.formattedId;
        }

        private void checkGenerated() {
            // Integer.MIN_VALUE is the not-yet-generated marker set by the constructor.
            if (this.currentId == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }
    }
}
