/*
 * Reads the leading fields of an AAC AudioSpecificConfig bit stream into a sample rate, a channel
 * count and an "mp4a.40.N" codec string, and also builds the two-byte form of such a config. The
 * public parser reads the object type, the frequency index and the channel configuration through
 * the private readers, which consume bits in stream order from one shared ParsableBitArray. With
 * forceReadToEnd set, it also checks the object type and skips the type-specific fields that
 * follow, so the caller's bit position ends past them. The static tables map frequency indices to
 * rates and channel configurations to counts.
 */
package o;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableBitArray;

public final class AacConfigParser {
    /**
     * Indexed by the 4-bit channel configuration. A -1 entry marks a configuration this parser
     * rejects, and configuration 7 maps to 8 channels, not 7.
     */
    private static final int[] CHANNEL_COUNTS;
    private static final int[] SAMPLE_RATES;

    static {
        // Indexed by the 4-bit frequency index, so index 3 gives 48000. Only indices 0 to 12 have
        // entries.
        int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        SAMPLE_RATES = rates;
        int[] channels = new int[16];
        CHANNEL_COUNTS = channels;
        channels[0] = 0;
        channels[1] = 1;
        channels[2] = 2;
        channels[3] = 3;
        channels[4] = 4;
        channels[5] = 5;
        channels[6] = 6;
        channels[7] = 8;
        channels[8] = -1;
        channels[9] = -1;
        channels[10] = -1;
        channels[11] = 7;
        channels[12] = 8;
        channels[13] = -1;
        channels[14] = 8;
        channels[15] = -1;
    }

    /**
     * Parses with forceReadToEnd false, so only the fields needed for the result are read.
     */
    public static AudioConfig parseAudioSpecificConfig(byte[] data) throws ParserException {
        return parseAudioSpecificConfig(new ParsableBitArray(data), false);
    }

    public static AudioConfig parseAudioSpecificConfig(ParsableBitArray bits, boolean forceReadToEnd) throws ParserException {
        int audioObjectType = readAudioObjectType(bits);
        int sampleRate = readSamplingFrequencyIndex(bits);
        int channelConfiguration = bits.readBits(4);
        // Built from the first object type read. A stream that starts with type 5 therefore
        // reports "mp4a.40.5", even though the type is read again below.
        String codecs = new StringBuilder("mp4a.40.").append(audioObjectType).toString();
        // Object types 5 and 29 are followed by another sample rate and object type
        if (audioObjectType == 5 || audioObjectType == 29) {
            // For these types the rate read here replaces the first one, and the inner object type
            // drives the checks that follow.
            sampleRate = readSamplingFrequencyIndex(bits);
            audioObjectType = readAudioObjectType(bits);
            if (audioObjectType == 22) {
                channelConfiguration = bits.readBits(4);
            }
        }
        if (forceReadToEnd) {
            // When reading to the end, the accepted types are 1 to 4, 6, 7, 17 and 19 to 23. Any
            // other type throws before more bits are read.
            if (audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4
                    && audioObjectType != 6 && audioObjectType != 7 && audioObjectType != 17) {
                switch (audioObjectType) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        break;
                    default:
                        throw ParserException.createForUnsupportedContainerFeature(
                                new StringBuilder("Unsupported audio object type: ").append(audioObjectType).toString());
                }
            }
            // Can throw UnsupportedOperationException, not a ParserException, when
            // channelConfiguration is 0.
            skipExtensionFlags(bits, audioObjectType, channelConfiguration);
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    // Only these object types carry the two-bit field read here, and values 2 and
                    // 3 are rejected.
                    int epConfig = bits.readBits(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw ParserException.createForUnsupportedContainerFeature(
                                new StringBuilder("Unsupported epConfig: ").append(epConfig).toString());
                    }
                    break;
                default:
                    break;
            }
        }
        // channelConfiguration comes from 4 bits, so the index is always 0 to 15. A -1 entry, such
        // as configuration 8, ends in a malformed-container exception, while configuration 0
        // returns a zero channel count.
        int channelCount = CHANNEL_COUNTS[channelConfiguration];
        if (channelCount != -1) {
            return new AudioConfig(sampleRate, channelCount, codecs);
        }
        throw ParserException.createForMalformedContainer(null, null);
    }

    private static int readAudioObjectType(ParsableBitArray bits) {
        // The value 31 escapes to a 6-bit extension, so 31 followed by 10 yields 42. Values 0 to
        // 30 are used as read.
        int audioObjectType = bits.readBits(5);
        if (audioObjectType == 31) {
            return bits.readBits(6) + 32;
        }
        return audioObjectType;
    }

    private static int readSamplingFrequencyIndex(ParsableBitArray bits) throws ParserException {
        int frequencyIndex = bits.readBits(4);
        // Index 15 means the rate follows explicitly as 24 bits. Indices 13 and 14 have no table
        // entry and throw.
        if (frequencyIndex == 15) {
            return bits.readBits(24);
        }
        if (frequencyIndex < 13) {
            return SAMPLE_RATES[frequencyIndex];
        }
        throw ParserException.createForMalformedContainer(null, null);
    }

    /**
     * Consumes the type-specific fields that follow the channel configuration, in stream order. A
     * skipped or extra read would shift every later field, including the epConfig bits.
     */
    private static void skipExtensionFlags(ParsableBitArray bits, int audioObjectType, int channelConfiguration) {
        if (bits.readBit()) {
            ParserLog.reportUnexpectedFlag();
        }
        if (bits.readBit()) {
            bits.skipBits(14);
        }
        boolean extensionFlag = bits.readBit();
        // The extension flag is read before this check, so its bit is already consumed when this
        // throws.
        if (channelConfiguration == 0) {
            throw new UnsupportedOperationException();
        }
        if (audioObjectType == 6 || audioObjectType == 20) {
            bits.skipBits(3);
        }
        if (extensionFlag) {
            if (audioObjectType == 22) {
                bits.skipBits(16);
            }
            if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                bits.skipBits(3);
            }
            bits.skipBits(1);
        }
    }

    /**
     * Packs 5 bits of object type, then the 4-bit frequency index split across both bytes, then 4
     * bits of channel configuration, leaving the last 3 bits zero. For example, type 2, index 4
     * and configuration 2 give 0x12 then 0x10. With index 3 instead, the bytes are 0x11 then 0x90,
     * because the index's low bit moves to the top of the second byte. Inputs wider than their
     * fields are masked, not checked.
     */
    public static byte[] buildAudioSpecificConfig(int audioObjectType, int sampleRateIndex, int channelConfig) {
        return new byte[]{(byte) ((audioObjectType << 3) & 0xf8 | (sampleRateIndex >> 1) & 7), (byte) ((channelConfig << 3) & 120 | ((sampleRateIndex << 7) & 128))};
    }

    public static final class AudioConfig {
        public final int channelCount;
        public final String codecs;
        public final int sampleRate;

        private AudioConfig(int sampleRate, int channelCount, String codecs) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.codecs = codecs;
        }
    }
}
