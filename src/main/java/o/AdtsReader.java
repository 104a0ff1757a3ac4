/*
 * Extracts AAC audio from a raw ADTS stream. sniff skips any leading ID3 tags and accepts the
 * input once it finds a run of consecutive ADTS frames. init builds the single audio track, and
 * each read passes up to 2048 bytes to a wrapped media3 AdtsReader that parses the frames. When
 * the flag bits ask for seeking, the first read peeks up to 1000 frames to get an average frame
 * size, and maybeOutputSeekMap then emits a constant-bitrate or unseekable seek map exactly once.
 * init must be called before read.
 */
package o;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ConstantBitrateSeekMap;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.ts.TsPayloadReader;

import java.io.EOFException;
import java.io.IOException;

public final class AdtsReader implements Extractor {
    private long timeUs;
    private boolean outputStarted;
    private boolean bitrateComputed;
    private boolean formatWritten;
    private ExtractorOutput output;
    private final int flags;
    /**
     * Wrapped media3 ADTS parser that does the frame parsing; this class only feeds it bytes and
     * asks it for the sample duration.
     */
    private final androidx.media3.extractor.ts.AdtsReader timestampAdjuster;
    private final ParsableByteArray sampleBuffer;
    /**
     * Average frame length in bytes from calculateAverageFrameSize, or -1 when unknown; a
     * constant-bitrate seek map needs it above 0.
     */
    private int frameSize;
    /**
     * Byte offset of the first frame after the ID3 tags, set by the first skipId3 call only, and
     * used as the data start of the seek map.
     */
    private long firstFrameOffset;
    private final ParsableByteArray adtsScratch;
    private final ParsableBitArray bitReader;

    static {
        new AdtsReaderFactory();
    }

    /**
     * Returns a one-element array holding an extractor with default flags.
     */
    static Extractor[] newArray() {
        return new Extractor[]{new AdtsReader()};
    }

    public AdtsReader() {
        this(0);
    }

    public AdtsReader(int flags) {
        // flag 2 implies flag 1
        this.flags = (flags & 2) != 0 ? flags | 1 : flags;
        this.timestampAdjuster = new androidx.media3.extractor.ts.AdtsReader(true, MimeTypes.AUDIO_AAC);
        this.sampleBuffer = new ParsableByteArray(2048);
        this.frameSize = -1;
        this.firstFrameOffset = -1;
        ParsableByteArray scratch = new ParsableByteArray(10);
        this.adtsScratch = scratch;
        // The bit reader wraps the scratch array itself, so it reads whatever bytes were last
        // peeked into adtsScratch.
        this.bitReader = new ParsableBitArray(scratch.getData());
    }

    @Override
    public boolean sniff(ExtractorInput extractorInput) throws IOException {
        // Frames are sought from the end of the ID3 tags; position is the current candidate start,
        // and the scan gives up after 8192 candidates.
        int startPosition = skipId3(extractorInput);
        int position = startPosition;
        int headerCount = 0;
        int totalFrameSize = 0;
        do {
            extractorInput.peekFully(this.adtsScratch.getData(), 0, 2);
            this.adtsScratch.setPosition(0);
            if (!androidx.media3.extractor.ts.AdtsReader.isAdtsSyncWord(this.adtsScratch.readUnsignedShort())) {
                position++;
                extractorInput.resetPeekPosition();
                extractorInput.advancePeekPosition(position);
            } else {
                // Accepts when the fourth consecutive header is reached and the three frames
                // before it total more than 188 bytes; otherwise later headers keep counting, e.g.
                // lengths 60, 60 and 60 sum to 180, so a fifth header is needed.
                if (++headerCount >= 4 && totalFrameSize > 188) {
                    return true;
                }
                // This peek continues after the two sync bytes, so scratch now holds header bytes
                // 2 to 5, and its bits 14 to 26 are bits 30 to 42 of the header, the ADTS frame
                // length field.
                extractorInput.peekFully(this.adtsScratch.getData(), 0, 4);
                this.bitReader.setPosition(14);
                int frameLength = this.bitReader.readBits(13);
                if (frameLength > 6) {
                    // Six bytes are already peeked, so this lands on the next header.
                    extractorInput.advancePeekPosition(frameLength - 6);
                    totalFrameSize += frameLength;
                    // a valid frame keeps the running counts
                    continue;
                }
                // A length of 6 or less can't hold a frame, so the search moves on by one byte.
                position++;
                extractorInput.resetPeekPosition();
                extractorInput.advancePeekPosition(position);
            }
            // Reached only after a failed candidate, so the run of headers restarts from zero.
            headerCount = 0;
            totalFrameSize = 0;
        } while (position - startPosition < 8192);
        return false;
    }

    @Override
    public void init(ExtractorOutput mediaOutput) {
        this.output = mediaOutput;
        // Uses one track id generator starting at 0 with step 1; endTracks follows because no more
        // tracks are added.
        this.timestampAdjuster.createTracks(mediaOutput, new TsPayloadReader.TrackIdGenerator(0, 1));
        mediaOutput.endTracks();
    }

    @Override
    public void seek(long position, long timeUs) {
        // Clearing formatWritten makes the next read restart the packet at the new timeUs.
        this.formatWritten = false;
        this.timestampAdjuster.seek();
        this.timeUs = timeUs;
    }

    @Override
    public int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        Assertions.checkStateNotNull(this.output);
        long inputLength = extractorInput.getLength();
        boolean endOfInput = true;
        // True when flag 2 is set, or when flag 1 is set and the input length is known; only then
        // is an average frame size measured.
        boolean canComputeBitrate = ((this.flags & 2) == 0 && ((this.flags & 1) == 0 || inputLength == -1)) ? false : true;
        if (canComputeBitrate) {
            calculateAverageFrameSize(extractorInput);
        }
        int bytesRead = extractorInput.read(this.sampleBuffer.getData(), 0, 2048);
        if (bytesRead != -1) {
            endOfInput = false;
        }
        // Called before the end-of-input return, so a seek map is emitted even for a stream that
        // ends at once.
        maybeOutputSeekMap(inputLength, endOfInput);
        if (endOfInput) {
            return -1;
        }
        this.sampleBuffer.setPosition(0);
        // The limit stops the parser from reading stale bytes past what this read filled.
        this.sampleBuffer.setLimit(bytesRead);
        if (!this.formatWritten) {
            // The start time is passed only once after each seek; later chunks continue the same
            // packet.
            this.timestampAdjuster.packetStarted(this.timeUs, 4);
            this.formatWritten = true;
        }
        this.timestampAdjuster.consume(this.sampleBuffer);
        return 0;
    }

    @Override
    public void release() {
    }

    private int skipId3(ExtractorInput extractorInput) throws IOException {
        int offset = 0;
        while (true) {
            // Each pass peeks one 10-byte ID3 header, which moves the peek position past it.
            extractorInput.peekFully(this.adtsScratch.getData(), 0, 10);
            this.adtsScratch.setPosition(0);
            // 4801587 is the "ID3" tag header
            if (this.adtsScratch.readUnsignedInt24() != 4801587) {
                // Leaves the peek position at the first non-ID3 byte for the caller.
                extractorInput.resetPeekPosition();
                extractorInput.advancePeekPosition(offset);
                if (this.firstFrameOffset == -1) {
                    this.firstFrameOffset = offset;
                }
                return offset;
            }
            // Skips the version and flag bytes to reach the synchsafe tag size, which excludes the
            // 10-byte header; e.g. a size of 1000 moves offset from 0 to 1010.
            this.adtsScratch.skipBytes(3);
            int tagLength = this.adtsScratch.readSynchSafeInt();
            offset += tagLength + 10;
            extractorInput.advancePeekPosition(tagLength);
        }
    }

    private void maybeOutputSeekMap(long inputLength, boolean endOfInput) {
        if (this.outputStarted) {
            return;
        }
        boolean allowUnknownLength = true;
        // Constant bitrate needs flag 1 and a measured frame size.
        boolean useConstantBitrate = (this.flags & 1) != 0 && this.frameSize > 0;
        // -9223372036854775807L marks an unset duration
        if (useConstantBitrate && this.timestampAdjuster.getSampleDurationUs() == -9223372036854775807L && !endOfInput) {
            // Waits for the parser to learn the sample duration, unless the input has ended.
            return;
        }
        if (useConstantBitrate && this.timestampAdjuster.getSampleDurationUs() != -9223372036854775807L) {
            ExtractorOutput mediaOutput = this.output;
            if ((this.flags & 2) == 0) {
                // Only flag 2 lets the seek map allow seeking when the length is unknown.
                allowUnknownLength = false;
            }
            mediaOutput.seekMap(createSeekMap(inputLength, allowUnknownLength));
        } else {
            // Without a frame size or a sample duration, the stream is unseekable and its duration
            // stays unset.
            this.output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
        }
        this.outputStarted = true;
    }

    private void calculateAverageFrameSize(ExtractorInput extractorInput) throws IOException {
        if (this.bitrateComputed) {
            return;
        }
        this.frameSize = -1;
        extractorInput.resetPeekPosition();
        // ID3 tags are skipped only at the start of input; elsewhere the peek starts at the
        // current position.
        if (extractorInput.getPosition() == 0) {
            skipId3(extractorInput);
        }
        long totalFrameSize = 0;
        int validFrames = 0;
        int frameCount = 0;
        scan:
        {
            try {
                int frameLength;
                do {
                    // With end of input allowed, peekFully returns false at a clean end, which
                    // ends the scan with the frames counted so far.
                    if (!extractorInput.peekFully(this.adtsScratch.getData(), 0, 2, true)) {
                        break;
                    }
                    this.adtsScratch.setPosition(0);
                    if (!androidx.media3.extractor.ts.AdtsReader.isAdtsSyncWord(this.adtsScratch.readUnsignedShort())) {
                        // no sync word: no frames are counted
                        break scan;
                    }
                    if (!extractorInput.peekFully(this.adtsScratch.getData(), 0, 4, true)) {
                        break;
                    }
                    this.bitReader.setPosition(14);
                    frameLength = this.bitReader.readBits(13);
                    if (frameLength <= 6) {
                        // Marked as done before throwing, so the scan is not repeated on a later
                        // read.
                        this.bitrateComputed = true;
                        throw ParserException.createForMalformedContainer("Malformed ADTS stream", null);
                    }
                    totalFrameSize += frameLength;
                    // At most 1000 frames are sampled.
                    if (++frameCount == 1000) {
                        break;
                    }
                    // Six header bytes are already peeked, so advancing by the rest reaches the
                    // next frame.
                    frameLength -= 6;
                } while (extractorInput.advancePeekPosition(frameLength, true));
            } catch (EOFException e) {
                // end of input: the frames read so far are used
            }
            validFrames = frameCount;
        }
        extractorInput.resetPeekPosition();
        if (validFrames > 0) {
            // E.g. frames of 300, 310 and 320 bytes followed by end of input give 930 / 3 = 310.
            this.frameSize = (int) (totalFrameSize / validFrames);
        } else {
            this.frameSize = -1;
        }
        this.bitrateComputed = true;
    }

    private SeekMap createSeekMap(long inputLength, boolean allowUnknownLength) {
        // The bitrate comes from the average frame size and the parser's per-frame duration;
        // firstFrameOffset marks where frame data starts.
        return new ConstantBitrateSeekMap(inputLength, this.firstFrameOffset, computeBitrate(this.frameSize, this.timestampAdjuster.getSampleDurationUs()), this.frameSize, allowUnknownLength);
    }

    private static int computeBitrate(int frameLength, long durationUs) {
        // 8L makes the product a long so it can't overflow int; e.g. 400 bytes per 23219 µs frame
        // gives 3,200,000,000 / 23219 = 137818 bits per second.
        return (int) (frameLength * 8L * 1000000L / durationUs);
    }
}
