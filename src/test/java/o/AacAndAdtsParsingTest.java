/*
 * Checks the AAC audio config parser and the ADTS extractor. The first test builds and parses
 * audio specific configs, including a hand-written byte array and values the parser rejects. The
 * second makes ADTS streams with adtsFrames and feeds them through input() into an AdtsReader.
 * Output serves as both the extractor output and its only track, so one object records the format,
 * seek map and sample count. A reader built with 1 gives a seekable map, while the no-argument
 * reader does not.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AacAndAdtsParsingTest {

    @Test
    public void audioSpecificConfigGivesRateChannelsAndCodecAndRejectsBadValues() throws ParserException {
        // The built config is parsed back: object type 2 with the other two values gives 44100 Hz,
        // two channels and codec mp4a.40.2, whose last digit matches the object type.
        AacConfigParser.AudioConfig config = AacConfigParser.parseAudioSpecificConfig(
                AacConfigParser.buildAudioSpecificConfig(2, 4, 2));
        assertEquals(44100, config.sampleRate);
        assertEquals(2, config.channelCount);
        assertEquals("mp4a.40.2", config.codecs);
        // configuration 7 is 8 channels; an explicit 24-bit rate follows index 15
        assertEquals(8, AacConfigParser.parseAudioSpecificConfig(new byte[]{0x17, (byte) 0x80, 0x1F, 0x40, 0x38}).channelCount);
        assertEquals(16000, AacConfigParser.parseAudioSpecificConfig(new byte[]{0x17, (byte) 0x80, 0x1F, 0x40, 0x38}).sampleRate);

        assertThrows(ParserException.class, () -> AacConfigParser.parseAudioSpecificConfig(new byte[]{0x16, (byte) 0x90})); // index 13
        assertThrows(ParserException.class, () -> AacConfigParser.parseAudioSpecificConfig(
                new ParsableBitArray(AacConfigParser.buildAudioSpecificConfig(8, 4, 2)), true)); // object type 8
        // When the last build argument is 0, this parse throws UnsupportedOperationException
        // rather than ParserException.
        assertThrows(UnsupportedOperationException.class, () -> AacConfigParser.parseAudioSpecificConfig(
                new ParsableBitArray(AacConfigParser.buildAudioSpecificConfig(2, 4, 0)), true));
    }

    /** ADTS frames of AAC-LC at 44.1 kHz, stereo, each 100 bytes long with its 7-byte header. */
    private static byte[] adtsFrames(int count) {
        // count frames of 100 bytes each. Only the first seven bytes of a frame are set, and the
        // rest stay zero.
        byte[] data = new byte[count * 100];
        for (int i = 0; i < count; i++) {
            // o is the offset where frame i starts, for example 200 for i = 2.
            int o = i * 100;
            data[o] = (byte) 0xFF;
            data[o + 1] = (byte) 0xF1;
            data[o + 2] = 0x50;
            data[o + 3] = (byte) 0x80;
            // The frame length 100 is split across two bytes: 100 >> 3 = 12 goes here, and the low
            // three bits, 100 & 7 = 4, go to the top of the next byte as 4 << 5 = 128, ORed with
            // 0x1F.
            data[o + 4] = (byte) (100 >> 3);
            data[o + 5] = (byte) (((100 & 7) << 5) | 0x1F);
            data[o + 6] = (byte) 0xFC;
        }
        return data;
    }

    private static ExtractorInput input(byte[] data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        // Maps the stream's -1 at the end to C.RESULT_END_OF_INPUT, which the extractor checks
        // for.
        DataReader reader = (buffer, offset, length) -> {
            int read = in.read(buffer, offset, length);
            return read == -1 ? C.RESULT_END_OF_INPUT : read;
        };
        // The input starts at position 0 with the full length known.
        return new DefaultExtractorInput(reader, 0, data.length);
    }

    private static final class Output implements ExtractorOutput, TrackOutput {
        Format format;
        SeekMap seekMap;
        int samples;

        /**
         * Every track id gets this same object, so one Output collects what the reader emits.
         */
        @Override public TrackOutput track(int id, int type) { return this; }
        @Override public void endTracks() { }
        @Override public void seekMap(SeekMap seekMap) { this.seekMap = seekMap; }
        @Override public void format(Format format) { this.format = format; }
        /**
         * Reads the sample bytes into a throwaway buffer and returns how many were read. Only
         * their count matters here.
         */
        @Override public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part) throws IOException {
            return input.read(new byte[length], 0, length);
        }
        @Override public void sampleData(ParsableByteArray data, int length, int part) { data.skipBytes(length); }
        /**
         * Each call is one finished sample, so samples counts frames written.
         */
        @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) { samples++; }
    }

    @Test
    public void adtsStreamIsRecognisedAndReadWithAConstantBitrateSeekMap() throws IOException {
        assertTrue(new AdtsReader().sniff(input(adtsFrames(5))));
        // 9000 zero bytes are not taken for ADTS.
        assertFalse(new AdtsReader().sniff(input(new byte[9000])));

        assertTrue(new AdtsReaderFactory().createExtractors()[0] instanceof AdtsReader);
        AdtsReader reader = new AdtsReader(1);
        Output output = new Output();
        reader.init(output);
        ExtractorInput in = input(adtsFrames(5));
        // Reads until the input is exhausted; each call may consume part of a frame.
        while (reader.read(in, new PositionHolder()) != C.RESULT_END_OF_INPUT) { }

        assertEquals(44100, output.format.sampleRate);
        assertEquals(2, output.format.channelCount);
        // At least four of the five frames must be counted as samples.
        assertTrue(output.samples >= 4);
        // The expected duration below is 5 * 1024 * 1000000 / 44100 = 116099 µs, with integer
        // division and a tolerance of 100 µs.
        assertTrue(output.seekMap.isSeekable());
        // five 1024-sample frames at 44.1 kHz
        assertEquals(5 * 1024 * 1_000_000L / 44100, output.seekMap.getDurationUs(), 100);

        Output unseekable = new Output();
        AdtsReader plain = new AdtsReader();
        plain.init(unseekable);
        // A single read is enough for the reader to have emitted its seek map.
        plain.read(input(adtsFrames(5)), new PositionHolder());
        assertFalse(unseekable.seekMap.isSeekable());
    }
}
