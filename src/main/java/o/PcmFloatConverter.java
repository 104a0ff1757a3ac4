/*
 * Converts 24-bit and 32-bit integer PCM into float PCM as a media3 audio processor. onConfigure
 * decides the output format and whether the processor is active. queueInput then reads each
 * little-endian sample into a 32-bit int, and writeFloat scales it and appends the float bits to
 * the output buffer that BaseAudioProcessor hands out.
 */
package o;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.util.Util;

import java.nio.ByteBuffer;

public final class PcmFloatConverter extends BaseAudioProcessor
{
    private static final int NAN_BITS;
    
    static {
        NAN_BITS = Float.floatToIntBits(Float.NaN);
    }
    
    // Scales a signed 32-bit sample to a float and writes it; NaN is written as 0.
    private static void writeFloat(final int sample, final ByteBuffer byteBuffer) {
        final int floatToIntBits = Float.floatToIntBits((float)(sample * 4.656612875245797E-10));
        int floatToIntBits2;
        if (floatToIntBits == PcmFloatConverter.NAN_BITS) {
            floatToIntBits2 = Float.floatToIntBits(0.0f);
        }
        else {
            floatToIntBits2 = floatToIntBits;
        }
        byteBuffer.putInt(floatToIntBits2);
    }
    
    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
        final int encoding = inputFormat.encoding;
        if (Util.isEncodingHighResolutionPcm(encoding)) {
            // Input already in encoding 4 gets NOT_SET, which leaves the processor inactive so
            // audio passes through untouched. Other high-resolution encodings keep their rate and
            // channel count with encoding 4.
            if (encoding != 4) {
                inputFormat = new AudioProcessor.AudioFormat(inputFormat.sampleRate, inputFormat.channelCount, 4);
            }
            else {
                inputFormat = AudioProcessor.AudioFormat.NOT_SET;
            }
            return inputFormat;
        }
        throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
    }
    
    @Override
    public void queueInput(final ByteBuffer byteBuffer) {
        final int position = byteBuffer.position();
        final int limit = byteBuffer.limit();
        final int size = limit - position;
        final int encoding = this.inputAudioFormat.encoding;
        ByteBuffer outputBuffer;
        // 536870912: 24-bit samples, 805306368: 32-bit samples
        if (encoding != 536870912) {
            if (encoding != 805306368) {
                throw new IllegalStateException();
            }
            // Four input bytes become four output bytes, so the output size equals the input size.
            outputBuffer = this.replaceOutputBuffer(size);
            for (int i = position; i < limit; i += 4) {
                writeFloat((byteBuffer.get(i) & 0xFF) | (byteBuffer.get(i + 1) & 0xFF) << 8 | (byteBuffer.get(i + 2) & 0xFF) << 16 | (byteBuffer.get(i + 3) & 0xFF) << 24, outputBuffer);
            }
        }
        else {
            // Each three-byte sample grows to four bytes: 300 input bytes hold 100 samples and
            // need 400 output bytes.
            outputBuffer = this.replaceOutputBuffer(size / 3 * 4);
            for (int j = position; j < limit; j += 3) {
                // The three bytes fill the top 24 bits and the low byte stays zero, so the sign
                // lands correctly and the 32-bit scaling applies unchanged.
                writeFloat((byteBuffer.get(j) & 0xFF) << 8 | (byteBuffer.get(j + 1) & 0xFF) << 16 | (byteBuffer.get(j + 2) & 0xFF) << 24, outputBuffer);
            }
        }
        // Marking the input fully consumed and flipping the output for reading are both needed
        // before the converted data can be read.
        byteBuffer.position(byteBuffer.limit());
        outputBuffer.flip();
    }
}
