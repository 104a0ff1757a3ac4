package o;

import androidx.media3.common.util.Assertions;
import androidx.media3.decoder.SimpleDecoder;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleDecoderException;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

import java.nio.ByteBuffer;

/**
 * Base class for subtitle decoders that decode one sample at a time.
 */
public abstract class SingleSampleSubtitleDecoder extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> implements SubtitleDecoder {
    /**
     * Creates the decoder with two input and two output buffers.
     */
    protected SingleSampleSubtitleDecoder() {
        // Two input and two output buffers, so at most two samples are in flight at once.
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        // The initial input buffer capacity is 1024 bytes.
        setInitialInputBufferSize(1024);
    }

    @Override
    public void setPositionUs(long startTimeUs) {
    }

    /**
     * Decodes subtitle data.
     *
     * @param data        The array holding the data to decode.
     * @param size        The number of valid bytes in {@code data}.
     * @param reset       The reset flag passed to the decode call.
     * @return Decoded buffer
     * @throws SubtitleDecoderException        If an error occurs decoding the data.
     */
    protected abstract Subtitle decode(
            byte[] data, int size, boolean reset)
            throws SubtitleDecoderException;

    protected final SubtitleInputBuffer createInputBuffer() {
        return new SubtitleInputBuffer();
    }

    protected final SubtitleOutputBuffer createOutputBuffer() {
        // release() returns the buffer to this decoder instead of discarding it.
        return new SubtitleOutputBuffer() {
            @Override
            public void release() {
                SingleSampleSubtitleDecoder.this.releaseOutputBuffer(this);
            }
        };
    }

    @Override
    protected SubtitleDecoderException decode(
            SubtitleInputBuffer inputBuffer,
            SubtitleOutputBuffer outputBuffer,
            boolean reset) {
        return decodeSubtitle(inputBuffer, outputBuffer, reset);
    }

    protected final SubtitleDecoderException decodeSubtitle(
            SubtitleInputBuffer inputBuffer,
            SubtitleOutputBuffer outputBuffer,
            boolean reset) {
        try {
            // Uses the backing array and limit, so the buffer must expose an array and its data
            // must start at index 0.
            ByteBuffer inputData = Assertions.checkNotNull(inputBuffer.data);
            Subtitle buffer = decode(inputData.array(), inputData.limit(), reset);
            outputBuffer.setContent(inputBuffer.timeUs, buffer, inputBuffer.subsampleOffsetUs);
            // The top-bit flag is cleared only after content has been set successfully.
            outputBuffer.clearFlag(Integer.MIN_VALUE);
        } catch (SubtitleDecoderException e) {
            // Returned rather than thrown, so the caller can handle the error. Null means success.
            return e;
        }
        return null;
    }

    @Override
    protected SubtitleDecoderException createUnexpectedDecodeException(Throwable error) {
        return createDecodeError(error);
    }

    protected static SubtitleDecoderException createDecodeError(Throwable error) {
        // Wraps any unexpected error in the subtitle exception type.
        return new SubtitleDecoderException("Unexpected decode error", error);
    }
}
