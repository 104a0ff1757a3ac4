/*
 * Turns a byte stream of sync-framed audio packets into samples on one output track. consume runs
 * a byte-level state machine that survives splits across calls and gathers each payload into a
 * buffer shared with the bit reader. readPacket then parses an inline configuration when one is
 * present, publishes a new Format only when it changes, and writes the payload bytes as a timed
 * sample. Timestamps come from packetStarted and advance by one frame duration per sample.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.AacUtil;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.ElementaryStreamReader;
import androidx.media3.extractor.ts.TsPayloadReader;

import java.util.Collections;

/**
 * Reads LATM-framed audio: finds sync bytes, parses the stream configuration and writes samples to the track output.
 */
public final class LatmReader
implements ElementaryStreamReader {
    private final ParsableBitArray bitReader;
    /**
     * Holds the current payload; bitReader wraps the same array, so bytes written through either
     * are seen by both, and resetBitReader keeps them sharing it.
     */
    private final ParsableByteArray buffer = new ParsableByteArray(1024);
    private TrackOutput trackOutput;
    private final String trackId;
    private Format currentFormat;
    private String inputFormat;
    private boolean parsed;
    private int state;
    private int pendingHeader;
    /**
     * Timestamp for the next sample, or the unset sentinel Long.MIN_VALUE + 1 when none is known.
     */
    private long nextTimeUs;
    private int payloadPosition;
    private boolean hasValueBits;
    private long extraValue;
    private int channelCount;
    private long frameDurationUs;
    private int reserved;
    private int profile;
    private int payloadLength;
    private int sampleRateIndex;
    private String language;
    private int packetType;

    public LatmReader(String trackId) {
        this.trackId = trackId;
        this.bitReader = new ParsableBitArray(this.buffer.getData());
        this.nextTimeUs = -9223372036854775807L;
    }

    @Override
    public void seek() {
        this.state = 0;
        this.nextTimeUs = -9223372036854775807L;
        // Clearing parsed drops packets that reuse a configuration until a new configuration
        // arrives.
        this.parsed = false;
    }

    @Override
    public void createTracks(ExtractorOutput output, TsPayloadReader.TrackIdGenerator trackIds) {
        trackIds.generateNewId();
        this.trackOutput = output.track(trackIds.getTrackId(), 1);
        this.inputFormat = trackIds.getFormatId();
    }

    @Override
    public void packetStarted(long timeUs, int flags) {
        // An unset time keeps the running timestamp, so it goes on advancing from the previous
        // sample.
        if (timeUs != -9223372036854775807L) {
            this.nextTimeUs = timeUs;
        }
    }

    /*
     * States: 0 looks for the sync byte 0x56, 1 reads the header byte, 2 reads the payload length,
     * 3 copies the payload and parses it once complete.
     */
    @Override
    public void consume(ParsableByteArray data) throws ParserException {
        Assertions.checkStateNotNull(this.trackOutput);
        scan: do {
            if (data.bytesLeft() <= 0) return;
            switch (this.state) {
                default: {
                    throw new IllegalStateException();
                }
                case 3: {
                    // Copies at most what remains of the payload, so a payload split over several
                    // calls resumes at payloadPosition.
                    int count = Math.min(data.bytesLeft(), this.payloadLength - this.payloadPosition);
                    data.readBytes(this.bitReader.data, this.payloadPosition, count);
                    this.payloadPosition+=count;
                    if (this.payloadPosition != this.payloadLength) continue scan;
                    this.bitReader.setPosition(0);
                    this.readPacket(this.bitReader);
                    this.state = 0;
                    continue scan;
                }
                case 2: {
                    // Masking with -225 keeps the header's low five bits, giving a 13-bit length:
                    // header 0xE1 followed by 0x20 gives 288, and the maximum is 8191.
                    this.payloadLength = (this.pendingHeader & -225) << 8 | data.readUnsignedByte();
                    if (this.payloadLength > this.buffer.getData().length) {
                        // Grows the shared array; no payload bytes are held yet at this point, so
                        // nothing is lost.
                        this.resetBitReader(this.payloadLength);
                    }
                    this.payloadPosition = 0;
                    this.state = 3;
                    continue scan;
                }
                case 1: {
                    int header = data.readUnsignedByte();
                    // Accepts the header only when its top three bits are all set.
                    if ((header & 224) == 224) {
                        this.pendingHeader = header;
                        this.state = 2;
                        continue scan;
                    }
                    // A repeated sync byte may start the real frame, so the search stays here
                    // instead of restarting.
                    if (header == 86) continue scan;
                    this.state = 0;
                    continue scan;
                }
                case 0: 
            }
            // State 0 falls out of the switch to here and discards bytes until the sync value 86
            // (0x56).
            if (data.readUnsignedByte() != 86) continue;
            this.state = 1;
        } while (true);
    }

    private void readPacket(ParsableBitArray reader) throws ParserException {
        // A clear first bit means a configuration precedes the payload; a set bit reuses the last
        // configuration, and without one the packet is dropped.
        if (!reader.readBit()) {
            this.parsed = true;
            this.parseAudioSpecificConfig(reader);
        } else if (!this.parsed) {
            return;
        }
        if (this.reserved != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        if (this.profile != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        // Only packet type 0 is accepted; any other type throws before samples are written.
        int length = this.readVariableLength(reader);
        this.writeSamples(reader, length);
        if (this.hasValueBits) {
            reader.skipBits((int)this.extraValue);
        }
    }

    private void parseAudioSpecificConfig(ParsableBitArray reader) throws ParserException {
        int version = reader.readBits(1);
        this.reserved = version == 1 ? reader.readBits(1) : 0;
        if (this.reserved != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        if (version == 1) {
            LatmReader.readExtraValue(reader);
        }
        if (!reader.readBit()) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        this.profile = reader.readBits(6);
        int programCount = reader.readBits(4);
        int layerCount = reader.readBits(3);
        if (programCount != 0 || layerCount != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        if (version == 0) {
            // The config is parsed once to measure its length and learn its rate and channels,
            // then re-read from the saved position as raw bytes; 13 bits gives a 2-byte array.
            int position = reader.getPosition();
            int configBits = this.readChannelConfig(reader);
            reader.setPosition(position);
            byte[] config = new byte[(configBits + 7) / 8];
            reader.readBits(config, 0, configBits);
            Format format = new Format.Builder().setId(this.inputFormat).setSampleMimeType("audio/mp4a-latm").setCodecs(this.language).setChannelCount(this.channelCount).setSampleRate(this.sampleRateIndex).setInitializationData(Collections.singletonList(config)).setLanguage(this.trackId).build();
            // Emitting the format only on change avoids resending it for every repeated
            // configuration.
            if (!format.equals(this.currentFormat)) {
                this.currentFormat = format;
                // Gives the duration of 1024 samples in microseconds; at 48000 Hz, 1024000000 /
                // 48000 = 21333 after integer division.
                this.frameDurationUs = 1024000000L / format.sampleRate;
                this.trackOutput.format(format);
            }
        } else {
            // Version 1 gives the config length in bits up front; the part readChannelConfig
            // already consumed is subtracted, so 40 - 29 skips 11 bits.
            reader.skipBits((int)LatmReader.readExtraValue(reader) - this.readChannelConfig(reader));
        }
        this.parsePacketType(reader);
        this.hasValueBits = reader.readBit();
        this.extraValue = 0L;
        if (this.hasValueBits) {
            if (version == 1) {
                this.extraValue = LatmReader.readExtraValue(reader);
            } else {
                boolean more;
                // Each step reads a continuation bit and then a byte; bits 1, 0x01, 0, 0x2C give
                // 256 + 44 = 300.
                do {
                    more = reader.readBit();
                    this.extraValue = (this.extraValue << 8) + reader.readBits(8);
                } while (more);
            }
        }
        if (reader.readBit()) {
            reader.skipBits(8);
        }
    }

    private void parsePacketType(ParsableBitArray reader) {
        this.packetType = reader.readBits(3);
        switch (this.packetType) {
            // Type 2 has no case, so it throws IllegalStateException rather than a
            // ParserException.
            default: {
                throw new IllegalStateException();
            }
            case 6: 
            case 7: {
                reader.skipBits(1);
                break;
            }
            case 3: 
            case 4: 
            case 5: {
                reader.skipBits(6);
                break;
            }
            case 1: {
                reader.skipBits(9);
                break;
            }
            case 0: {
                reader.skipBits(8);
                break;
            }
        }
    }

    /** Reads the audio configuration and returns the number of bits it took. */
    private int readChannelConfig(ParsableBitArray reader) throws ParserException {
        // AacUtil is asked to read to the end of the config, so the drop in bitsLeft gives its
        // size; the codecs, rate and channel count it stores feed the caller's Format.
        int bitsBefore = reader.bitsLeft();
        AacUtil.Config config = AacUtil.parseAudioSpecificConfig(reader, true);
        this.language = config.codecs;
        this.sampleRateIndex = config.sampleRateHz;
        this.channelCount = config.channelCount;
        return bitsBefore - reader.bitsLeft();
    }

    private int readVariableLength(ParsableBitArray reader) throws ParserException {
        int part;
        if (this.packetType != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        int length = 0;
        // Each byte adds to the length, and 255 means another byte follows; 255, 255, 10 gives
        // 520.
        do {
            part = reader.readBits(8);
            length+=part;
        } while (part == 255);
        return length;
    }

    private void writeSamples(ParsableBitArray reader, int length) {
        int position = reader.getPosition();
        // When the reader is byte-aligned, the payload already sits in buffer's shared array, so
        // buffer is only positioned there; otherwise the bits are copied to the start of the
        // array.
        if ((position & 7) == 0) {
            this.buffer.setPosition(position >> 3);
        } else {
            reader.readBits(this.buffer.getData(), 0, length * 8);
            this.buffer.setPosition(0);
        }
        this.trackOutput.sampleData(this.buffer, length);
        long timeUs = this.nextTimeUs;
        // Metadata is written only once a time is known; each sample then advances the time by one
        // frame, for example 0 and then 21333.
        if (timeUs != -9223372036854775807L) {
            this.trackOutput.sampleMetadata(timeUs, 1, length, 0, null);
            this.nextTimeUs+=this.frameDurationUs;
        }
    }

    @Override
    public void packetFinished(boolean isEndOfInput) {
    }

    private void resetBitReader(int size) {
        this.buffer.reset(size);
        this.bitReader.reset(this.buffer.getData());
    }

    /**
     * Two bits give a byte count minus one, so 1 reads 16 bits and 3 reads 32 bits.
     */
    private static long readExtraValue(ParsableBitArray reader) {
        return reader.readBits((reader.readBits(2) + 1) * 8);
    }
}
