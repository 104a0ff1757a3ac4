/*
 * Splits an MPEG audio elementary stream into frames with a three-state machine driven by consume.
 * State 0 scans for the frame sync, state 1 collects the rest of the 4-byte header, and state 2
 * copies the frame body to the track. The first valid header also sets the track format and the
 * per-frame duration. Each completed frame is stamped with nextTimestamp, which then advances by
 * that duration. createTracks must run before consume, and seek restarts scanning with no known
 * timestamp.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.MpegAudioUtil;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.ElementaryStreamReader;
import androidx.media3.extractor.ts.TsPayloadReader;

public final class MpegAudioReader implements ElementaryStreamReader {
    /**
     * Carries whether the last scanned byte was 0xFF across calls, so a sync pattern split between
     * two buffers is still found.
     */
    private boolean lastWasFF;
    private String mimeType;
    private final String codecKey;
    private int state = 0;
    /**
     * Holds the header bytes; byte 0 is fixed to 0xFF by the constructor because the sync scan
     * consumes that byte.
     */
    private final ParsableByteArray buffer = new ParsableByteArray(4);
    private final MpegAudioUtil.Header parser = new MpegAudioUtil.Header();
    /**
     * This sentinel means no timestamp is known; frames are then written without sample metadata.
     */
    private long nextTimestamp = -9223372036854775807L;
    private TrackOutput outputSink;
    /**
     * Count of header or frame bytes gathered so far for the current frame.
     */
    private int position;
    private long frameDurationUs;
    private int frameLength;
    private boolean headerWritten;

    // Reads the 4-byte frame header; on success the header is written out and the frame body follows.
    private void readHeaderRemainder(ParsableByteArray data) {
        // Reads only the bytes still missing from the 4-byte header, so a header split across
        // calls resumes where it stopped.
        int min = Math.min(data.bytesLeft(), 4 - this.position);
        data.readBytes(this.buffer.getData(), this.position, min);
        int i = this.position + min;
        this.position = i;
        if (i >= 4) {
            this.buffer.setPosition(0);
            if (this.parser.setForHeaderData(this.buffer.readInt())) {
                this.frameLength = this.parser.frameSize;
                if (!this.headerWritten) {
                    // Microseconds per frame, e.g. 1152 samples at 44100 Hz gives 26122.
                    this.frameDurationUs = (((long) this.parser.samplesPerFrame) * 1000000) / ((long) this.parser.sampleRate);
                    this.outputSink.format(new Format.Builder().setId(this.mimeType).setSampleMimeType(this.parser.mimeType).setMaxInputSize(4096).setChannelCount(this.parser.channels).setSampleRate(this.parser.sampleRate).setLanguage(this.codecKey).build());
                    this.headerWritten = true;
                }
                // The header bytes belong to the frame, so they are sent first; position stays 4
                // and readFrameRemainder copies the remaining frameLength - 4 bytes.
                this.buffer.setPosition(0);
                this.outputSink.sampleData(this.buffer, 4);
                this.state = 2;
                return;
            }
            // An invalid header is dropped and scanning starts again.
            this.position = 0;
            this.state = 0;
        }
    }

    public MpegAudioReader() {
        this(null);
    }

    public MpegAudioReader(String str) {
        this.buffer.getData()[0] = -1;
        this.codecKey = str;
    }

    @Override
    public void seek() {
        this.state = 0;
        this.position = 0;
        this.lastWasFF = false;
        this.nextTimestamp = -9223372036854775807L;
    }

    @Override
    public void createTracks(ExtractorOutput output, TsPayloadReader.TrackIdGenerator trackIds) {
        trackIds.generateNewId();
        this.mimeType = trackIds.getFormatId();
        this.outputSink = output.track(trackIds.getTrackId(), 1);
    }

    @Override
    public void packetStarted(long j, int i) {
        // Only a known timestamp replaces nextTimestamp; otherwise it keeps extrapolating from
        // earlier frames.
        if (j != -9223372036854775807L) {
            this.nextTimestamp = j;
        }
    }

    @Override
    public void consume(ParsableByteArray data) {
        // Fails if createTracks has not yet set the output.
        Assertions.checkStateNotNull(this.outputSink);
        while (data.bytesLeft() > 0) {
            int i = this.state;
            if (i == 0) {
                findHeader(data);
            } else if (i == 1) {
                readHeaderRemainder(data);
            } else if (i == 2) {
                readFrameRemainder(data);
            } else {
                throw new IllegalStateException();
            }
        }
    }

    // Scans for the frame sync: a 0xFF byte followed by a byte with its top three bits set.
    private void findHeader(ParsableByteArray data) {
        byte[] bs = data.getData();
        int offset = data.getPosition();
        int limit = data.limit();
        while (true) {
            boolean z = false;
            if (offset >= limit) {
                break;
            }
            int i = offset + 1;
            boolean z2 = (bs[offset] & 255) == 255;
            if (this.lastWasFF && (bs[offset] & 224) == 224) {
                z = true;
            }
            this.lastWasFF = z2;
            if (z) {
                data.setPosition(i);
                this.lastWasFF = false;
                // The matched byte becomes header byte 1, so header gathering continues at
                // position 2.
                this.buffer.getData()[1] = bs[offset];
                this.position = 2;
                this.state = 1;
                return;
            }
            offset = i;
        }
        // No sync in this buffer: all of it is consumed, and lastWasFF remembers whether its last
        // byte was 0xFF.
        data.setPosition(limit);
    }

    private void readFrameRemainder(ParsableByteArray data) {
        int min = Math.min(data.bytesLeft(), this.frameLength - this.position);
        this.outputSink.sampleData(data, min);
        int i = this.position + min;
        this.position = i;
        int i2 = this.frameLength;
        if (i >= i2) {
            long j = this.nextTimestamp;
            if (j != -9223372036854775807L) {
                // Every frame is written as a key frame whose size equals frameLength.
                this.outputSink.sampleMetadata(j, 1, i2, 0, null);
                this.nextTimestamp += this.frameDurationUs;
            }
            this.position = 0;
            this.state = 0;
        }
    }

    @Override
    public void packetFinished(boolean isEndOfInput) {
    }
}
