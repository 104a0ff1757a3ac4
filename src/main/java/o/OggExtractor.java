/*
 * Media3 extractor for Ogg containers that picks a FLAC, Vorbis or Opus stream reader from the
 * first page and then delegates reading and seeking to it. init must run first to supply the
 * ExtractorOutput; read detects the stream type if sniff has not already set the reader, declares
 * one track once, and forwards each call.
 */
package o;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ogg.FlacReader;
import androidx.media3.extractor.ogg.OggPageHeader;
import androidx.media3.extractor.ogg.OpusReader;
import androidx.media3.extractor.ogg.StreamReader;
import androidx.media3.extractor.ogg.VorbisReader;

import java.io.IOException;

public class OggExtractor implements Extractor {
    static {
        new ExtractorFactory();
    }

    /**
     * Set as a side effect of sniffInternal, so a successful sniff lets read skip detection.
     */
    private StreamReader reader;
    private boolean initialized;
    private ExtractorOutput output;

    static Extractor[] createExtractors() {
        return new Extractor[]{new OggExtractor()};
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long currentPosition, long seekTimeUs) {
        // Before a reader is chosen there is nothing to reposition, so seeking does nothing.
        if (this.reader != null) {
            this.reader.seek(currentPosition, seekTimeUs);
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder output) throws IOException {
        // Throws if init has not supplied an output yet.
        Assertions.checkStateNotNull(this.output);
        if (this.reader == null) {
            if (!sniffInternal(input)) {
                throw ParserException.createForMalformedContainer("Failed to determine bitstream type", null);
            }
            // Detection only peeks, so the peek position is rewound before the reader consumes the
            // page.
            input.resetPeekPosition();
        }
        if (!this.initialized) {
            // A single track with id 0 is declared and endTracks closes the track list before the
            // reader is initialized with it.
            TrackOutput track = this.output.track(0, 1);
            this.output.endTracks();
            this.reader.init(this.output, track);
            this.initialized = true;
        }
        return this.reader.read(input, output);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        try {
            return sniffInternal(input);
        } catch (ParserException e) {
            return false;
        }
    }

    private boolean sniffInternal(ExtractorInput input) throws IOException {
        OggPageHeader header = new OggPageHeader();
        // the page header must be readable and have type flag 2 set
        if (header.populate(input, true) && (header.type & 2) == 2) {
            // peek at most the first 8 bytes of the page body
            int min = Math.min(header.bodySize, 8);
            // A body shorter than 8 bytes is peeked in full, so a 5-byte body yields a 5-byte
            // buffer.
            ParsableByteArray buffer = new ParsableByteArray(min);
            input.peekFully(buffer.getData(), 0, min);
            // Checks run in FLAC, Vorbis, Opus order and the first match wins; each gets the
            // buffer rewound so it starts from the first byte.
            if (FlacReader.verifyBitstreamType(resetPosition(buffer))) {
                this.reader = new FlacReader();
            } else if (VorbisReader.verifyBitstreamType(resetPosition(buffer))) {
                this.reader = new VorbisReader();
            } else if (OpusReader.verifyBitstreamType(resetPosition(buffer))) {
                this.reader = new OpusReader();
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    private static ParsableByteArray resetPosition(ParsableByteArray buffer) {
        buffer.setPosition(0);
        return buffer;
    }

    @Override
    public void release() {
    }
}
