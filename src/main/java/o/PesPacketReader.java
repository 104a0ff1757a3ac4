/*
 * Parses MPEG transport stream PES packets that arrive in chunks, using a state machine. It
 * discards bytes until a payload-unit start, gathers the 9-byte fixed header, reads the header
 * data for timestamps, and then passes body bytes to the ElementaryStreamReader between
 * packetStarted and packetFinished calls. bytesRead keeps the progress within the current state
 * across consume calls, so a header may be split between chunks. init must run before consume, and
 * seek returns the reader to searching for a start and clears the once-only DTS adjustment.
 */
package o;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.ElementaryStreamReader;
import androidx.media3.extractor.ts.TsPayloadReader;

public final class PesPacketReader implements TsPayloadReader {
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_HEADER_EXTENSION = 2;
    private static final int STATE_READING_BODY = 3;

    /**
     * parseHeader reads these 72 bits as a 24-bit start code, 8 skipped bits, a 16-bit length, 16
     * bits of flags and an 8-bit header data length.
     */
    private static final int HEADER_SIZE = 9;
    /**
     * At most this many header data bytes are kept for parseTimestamps, which matches the 10-byte
     * bitReader buffer.
     */
    private static final int MAX_HEADER_EXTENSION_SIZE = 10;
    private static final int PACKET_START_CODE_PREFIX = 1;

    private static final int FLAG_PAYLOAD_UNIT_START = 1;
    private static final int FLAG_DATA_ALIGNMENT_INDICATOR = 4;

    /**
     * A payloadBytesLeft value meaning the body length is unknown; the body then runs until the
     * next payload-unit start.
     */
    private static final int LENGTH_UNSET = -1;
    /**
     * This is the time passed to packetStarted when no timestamp is parsed.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    private final ParsableBitArray bitReader;
    private boolean hasDts;
    private boolean hasExtension;
    private boolean hasPts;
    private int payloadBytesLeft;
    private int payloadSize;
    private final ElementaryStreamReader payloadSink;
    private long timeUs;
    /**
     * Set once a DTS has been given to the adjuster; seek clears it.
     */
    private boolean timestampWritten;
    private TimestampAdjuster output;
    private int state;
    /**
     * Counts the bytes gathered so far in the current state; setState and seek reset it to zero.
     */
    private int bytesRead;

    public PesPacketReader(ElementaryStreamReader payloadSink) {
        this.payloadSink = payloadSink;
        // The fixed header and the header data reuse this one 10-byte buffer in turn.
        bitReader = new ParsableBitArray(new byte[10]);
        state = STATE_FINDING_SYNC;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput,
            TsPayloadReader.TrackIdGenerator idGenerator) {
        output = timestampAdjuster;
        payloadSink.createTracks(extractorOutput, idGenerator);
    }

    @Override
    public final void seek() {
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        timestampWritten = false;
        payloadSink.seek();
    }

    @Override
    public final void consume(ParsableByteArray data, int flags) throws ParserException {
        // Throws if init has not stored a TimestampAdjuster.
        Assertions.checkStateNotNull(output);

        // A new packet starts in this chunk, so the previous packet is closed out first.
        if ((flags & FLAG_PAYLOAD_UNIT_START) != 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                case STATE_READING_HEADER:
                    break;
                case STATE_READING_HEADER_EXTENSION:
                    // The header data was cut short, and the packet was never started, so only a
                    // warning is logged.
                    DebugLog.warn();
                    break;
                case STATE_READING_BODY:
                    // A body of known length that had not reached zero was truncated, but it is
                    // still finished.
                    if (payloadBytesLeft != LENGTH_UNSET) {
                        DebugLog.warn();
                    }
                    payloadSink.packetFinished(false);
                    break;
                default:
                    throw new IllegalStateException();
            }
            // setState also resets bytesRead, so the new header is read from its first byte.
            setState(STATE_READING_HEADER);
        }

        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    // With no start found, the whole chunk is discarded.
                    data.skipBytes(data.bytesLeft());
                    break;
                case STATE_READING_HEADER:
                    if (readOrSkip(data, bitReader.data, HEADER_SIZE)) {
                        // A bad start code sends the reader back to FINDING_SYNC until the next
                        // payload-unit start.
                        setState(parseHeader() ? STATE_READING_HEADER_EXTENSION : STATE_FINDING_SYNC);
                    }
                    break;
                case STATE_READING_HEADER_EXTENSION:
                    // Both readOrSkip calls share the bytesRead counter. The first fills the
                    // buffer up to readLength, and the second skips on until payloadSize. Example:
                    // payloadSize 5 reads 5 bytes and skips none; payloadSize 14 reads 10 and then
                    // skips 4.
                    int readLength = Math.min(MAX_HEADER_EXTENSION_SIZE, payloadSize);
                    // Read up to 10 bytes of the header data for the timestamps, then skip the rest of it.
                    if (!readOrSkip(data, bitReader.data, readLength)
                            || !readOrSkip(data, null, payloadSize)) {
                        // Waits for more data, and bytesRead keeps the progress made so far.
                        break;
                    }
                    parseTimestamps();
                    // Adds the value 4 to the flags passed to packetStarted when hasPts is set.
                    flags |= hasPts ? FLAG_DATA_ALIGNMENT_INDICATOR : 0;
                    payloadSink.packetStarted(timeUs, flags);
                    setState(STATE_READING_BODY);
                    break;
                case STATE_READING_BODY:
                    int payloadBytesRead = data.bytesLeft();
                    // Bytes beyond the declared length are padding. Example: 184 bytes left with
                    // payloadBytesLeft 100 gives padding of 84, so the limit is cut to 100 bytes.
                    int padding = payloadBytesLeft == LENGTH_UNSET ? 0 : payloadBytesRead - payloadBytesLeft;
                    if (padding > 0) {
                        payloadBytesRead -= padding;
                        data.setLimit(data.getPosition() + payloadBytesRead);
                    }
                    payloadSink.consume(data);
                    if (payloadBytesLeft != LENGTH_UNSET) {
                        // When the count reaches zero, the packet is finished and the reader
                        // expects a new header.
                        payloadBytesLeft -= payloadBytesRead;
                        if (payloadBytesLeft == 0) {
                            payloadSink.packetFinished(false);
                            setState(STATE_READING_HEADER);
                        }
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    private void setState(int state) {
        this.state = state;
        bytesRead = 0;
    }

    /**
     * Moves up to targetLength minus bytesRead bytes from source into target at offset bytesRead,
     * or skips them when target is null, and returns true once bytesRead equals targetLength. A
     * remainder of zero or less returns true without touching source, which lets an earlier,
     * longer target count as already satisfied.
     */
    private boolean readOrSkip(
            ParsableByteArray source,
            byte[] target,
            int targetLength) {
        int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
        if (bytesToRead <= 0) {
            return true;
        } else if (target == null) {
            source.skipBytes(bytesToRead);
        } else {
            source.readBytes(target, bytesRead, bytesToRead);
        }
        bytesRead += bytesToRead;
        return bytesRead == targetLength;
    }

    /**
     * Returns false on a bad start code. Otherwise it sets the flags and payloadSize and derives
     * payloadBytesLeft as length + 6 - 9 - payloadSize. Example: length 100 with payloadSize 5
     * gives 92. A length of 0, or a negative result, means the body is unbounded.
     */
    private boolean parseHeader() {
        bitReader.setPosition(0);
        int packetStartCode = bitReader.readBits(24);
        if (packetStartCode != PACKET_START_CODE_PREFIX) {
            DebugLog.warn();

            payloadBytesLeft = LENGTH_UNSET;
            return false;
        }

        bitReader.skipBits(8);
        int pesPacketLength = bitReader.readBits(16);

        bitReader.skipBits(5);
        hasPts = bitReader.readBit();
        bitReader.skipBits(2);
        hasDts = bitReader.readBit();
        hasExtension = bitReader.readBit();

        bitReader.skipBits(6);

        payloadSize = bitReader.readBits(8);
        
        if (pesPacketLength == 0) {
            payloadBytesLeft = LENGTH_UNSET;
        } else {
            payloadBytesLeft = pesPacketLength + 6 - HEADER_SIZE - payloadSize;
            if (payloadBytesLeft < 0) {
                DebugLog.warn();
                payloadBytesLeft = LENGTH_UNSET;
            }
        }
        return true;
    }

    /**
     * Reads from the start of the header data in bitReader; when hasDts is false, timeUs stays
     * TIME_UNSET.
     */
    private void parseTimestamps() {
        bitReader.setPosition(0);
        timeUs = TIME_UNSET;
        if (hasDts) {
            // Each timestamp is stored as 3, 15 and 15 bit parts separated by single marker bits.
            bitReader.skipBits(4);
            // Example: parts 1, 2 and 3 give (1<<30) | (2<<15) | 3 = 1073807363.
            long pts = ((long) bitReader.readBits(3)) << 30;
            bitReader.skipBits(1);
            pts |= bitReader.readBits(15) << 15;
            bitReader.skipBits(1);
            pts |= bitReader.readBits(15);
            bitReader.skipBits(1);
            if (!timestampWritten && hasExtension) {
                bitReader.skipBits(4);
                long dts = ((long) bitReader.readBits(3)) << 30;
                bitReader.skipBits(1);
                dts |= bitReader.readBits(15) << 15;
                bitReader.skipBits(1);
                dts |= bitReader.readBits(15);
                bitReader.skipBits(1);

                // Only the first packet after construction or a seek feeds its DTS to the
                // adjuster, and it does so ahead of the PTS.
                output.adjustTsTimestamp(dts);
                timestampWritten = true;
            }
            // timeUs becomes the adjusted PTS, which is then passed to packetStarted.
            timeUs = output.adjustTsTimestamp(pts);
        }
    }
}
