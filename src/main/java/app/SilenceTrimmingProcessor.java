package app;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.util.Util;

import java.nio.ByteBuffer;

/**
 * Drops long silent stretches from PCM input, keeping a short piece of silence on each side, and
 * counts the frames it dropped.
 */
public final class SilenceTrimmingProcessor extends BaseAudioProcessor {
    private int chunkSize;
    private int channelCount;
    private long skippedFrames;
    private final long maxBufferUs;
    private final long minBufferUs;
    private final short silenceThreshold;
    private boolean enabled;
    private int pendingBytes;
    private byte[] paddingBuffer;
    private byte[] silenceBuffer;
    private int state;

    private boolean hasOutput;

    public SilenceTrimmingProcessor() {
        this(150000L, 20000L, (short) 1024);
    }

    public SilenceTrimmingProcessor(long maxBufferUs, long minBufferUs, short silenceThreshold) {
        // The retained chunk is copied from the end of the padding buffer, so its size must not
        // exceed the padding buffer's.
        Assertions.checkArgument(minBufferUs <= maxBufferUs);
        this.maxBufferUs = maxBufferUs;
        this.minBufferUs = minBufferUs;
        this.silenceThreshold = silenceThreshold;
        byte[] arr = Util.EMPTY_BYTE_ARRAY;
        this.silenceBuffer = arr;
        this.paddingBuffer = arr;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getSkippedFrames() {
        return this.skippedFrames;
    }

    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format)
            throws AudioProcessor.UnhandledAudioFormatException {
        // Only encoding 2 is accepted; all scanning below reads samples as two-byte shorts.
        if (format.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(format);
        }
        return this.enabled ? format : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public boolean isActive() {
        return this.enabled;
    }

    // State 0 passes audio through, 1 collects a possible silence, 2 skips silence.
    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        // Stops once output is waiting, leaving the rest of the input for the next call.
        while (byteBuffer.hasRemaining() && !hasPendingOutput()) {
            int i = this.state;
            if (i == 0) {
                processSilence(byteBuffer);
            } else if (i == 1) {
                fillPadding(byteBuffer);
            } else {
                if (i != 2) {
                    throw new IllegalStateException();
                }
                skipSilence(byteBuffer);
            }
        }
    }

    @Override
    protected void onQueueEndOfStream() {
        // Silence still being collected is emitted as is.
        int pending = this.pendingBytes;
        if (pending > 0) {
            outputBytes(this.paddingBuffer, pending);
        }

        // If nothing was ever emitted, the retained chunk counts as skipped too.
        if (!this.hasOutput) {
            this.skippedFrames += this.chunkSize / this.channelCount;
        }
    }

    @Override
    protected void onFlush() {
        if (enabled) {
            // Holds bytes per frame; every byte count below is a multiple of it.
            channelCount = inputAudioFormat.bytesPerFrame;
            // E.g. 150000 µs at 44100 Hz is 6615 frames, which is 26460 bytes at 4 bytes per
            // frame.
            int paddingBytes = durationToFrames(maxBufferUs) * channelCount;
            if (paddingBuffer.length != paddingBytes) {
                paddingBuffer = new byte[paddingBytes];
            }
            int silenceBytes = durationToFrames(minBufferUs) * channelCount;
            chunkSize = silenceBytes;
            if (silenceBuffer.length != silenceBytes) {
                silenceBuffer = new byte[silenceBytes];
            }
        }

        // Every flush restarts the state machine and counters, even when disabled.
        state = 0;
        skippedFrames = 0L;
        pendingBytes = 0;
        hasOutput = false;
    }

    @Override
    protected void onReset() {
        enabled = false;
        chunkSize = 0;
        byte[] arr = Util.EMPTY_BYTE_ARRAY;
        this.silenceBuffer = arr;
        this.paddingBuffer = arr;
    }

    private void processSilence(ByteBuffer byteBuffer) {
        int limit = byteBuffer.limit();
        // Scans at most one padding buffer of input per pass, which bounds each output buffer.
        byteBuffer.limit(Math.min(limit, this.paddingBuffer.length + byteBuffer.position()));
        int nonSilentEnd = findNonSilentEnd(byteBuffer);
        // A fully silent window starts collecting; otherwise output ends after the last loud frame
        // and the silent tail is examined on the next pass.
        if (nonSilentEnd == byteBuffer.position()) {
            this.state = 1;
        } else {
            byteBuffer.limit(nonSilentEnd);
            outputRemaining(byteBuffer);
        }

        byteBuffer.limit(limit);
    }

    private void fillPadding(ByteBuffer byteBuffer) {
        int limit = byteBuffer.limit();
        int nonSilentStart = findNonSilentStart(byteBuffer);
        int position = nonSilentStart - byteBuffer.position();
        byte[] padding = this.paddingBuffer;
        int length = padding.length;
        int pending = this.pendingBytes;
        int freeBytes = length - pending;
        // Silence shorter than the free padding space is not dropped: the collected bytes go out
        // and the silent input bytes stay for state 0 to emit.
        if (nonSilentStart < limit && position < freeBytes) {
            outputBytes(padding, pending);
            this.pendingBytes = 0;
            this.state = 0;
        } else {
            int min = Math.min(position, freeBytes);
            byteBuffer.limit(byteBuffer.position() + min);
            byteBuffer.get(this.paddingBuffer, this.pendingBytes, min);
            int filled = this.pendingBytes + min;
            this.pendingBytes = filled;
            byte[] filledPadding = this.paddingBuffer;
            // Padding full means the silence is too long to keep.
            if (filled == filledPadding.length) {
                if (this.hasOutput) {
                    // After earlier audio, one chunk of trailing silence is kept. E.g. 26460
                    // padding bytes, a 3528-byte chunk and 4 bytes per frame give (26460 - 7056) /
                    // 4 = 4851 skipped frames, one chunk going out now and one retained.
                    outputBytes(filledPadding, this.chunkSize);
                    this.skippedFrames += (this.pendingBytes - (this.chunkSize * 2)) / this.channelCount;
                } else {
                    // Leading silence keeps no front chunk; only the retained tail is excluded
                    // from the count.
                    this.skippedFrames += (filled - this.chunkSize) / this.channelCount;
                }

                retainTail(byteBuffer, this.paddingBuffer, this.pendingBytes);
                this.pendingBytes = 0;
                this.state = 2;
            }

            byteBuffer.limit(limit);
        }
    }

    private void skipSilence(ByteBuffer byteBuffer) {
        int limit = byteBuffer.limit();
        int nonSilentStart = findNonSilentStart(byteBuffer);
        byteBuffer.limit(nonSilentStart);
        // Each silent byte is counted; newly retained bytes push older retained ones out, so the
        // total stays one count per byte.
        this.skippedFrames += byteBuffer.remaining() / this.channelCount;
        retainTail(byteBuffer, this.silenceBuffer, this.chunkSize);
        if (nonSilentStart < limit) {
            // The retained chunk goes out as lead-in silence before the loud audio.
            outputBytes(this.silenceBuffer, this.chunkSize);
            this.state = 0;

            // Without loud audio the limit was never lowered, so nothing needs restoring.
            byteBuffer.limit(limit);
        }
    }

    private void outputBytes(byte[] bytes, int length) {
        replaceOutputBuffer(length).put(bytes, 0, length).flip();
        if (length > 0) {
            this.hasOutput = true;
        }

    }

    private void outputRemaining(ByteBuffer byteBuffer) {
        int remaining = byteBuffer.remaining();
        replaceOutputBuffer(remaining).put(byteBuffer).flip();
        if (remaining > 0) {
            this.hasOutput = true;
        }

    }

    // Keeps the last chunkSize bytes of source plus buffer in silenceBuffer.
    private void retainTail(ByteBuffer byteBuffer, byte[] source, int sourceEnd) {
        // Up to chunkSize bytes come from the buffer's end and the rest from the end of source;
        // the whole buffer is consumed.
        int min = Math.min(byteBuffer.remaining(), this.chunkSize);
        int keepFromSource = this.chunkSize - min;
        System.arraycopy(source, sourceEnd - keepFromSource, this.silenceBuffer, 0, keepFromSource);
        byteBuffer.position(byteBuffer.limit() - min);
        byteBuffer.get(this.silenceBuffer, keepFromSource, min);
    }

    private int durationToFrames(long durationUs) {
        // Multiplied in long before dividing; the result truncates to whole frames.
        return (int) ((durationUs * inputAudioFormat.sampleRate) / 1000000);
    }

    private int findNonSilentStart(ByteBuffer byteBuffer) {
        for (int position = byteBuffer.position(); position < byteBuffer.limit(); position += 2) {
            // Math.abs on the int value, so -32768 does not overflow.
            if (Math.abs((int) byteBuffer.getShort(position)) > this.silenceThreshold) {
                int frameSize = this.channelCount;
                // Rounds down to the frame start so output never splits a frame, e.g. byte 10 with
                // 4-byte frames gives 8.
                return frameSize * (position / frameSize);
            }
        }

        return byteBuffer.limit();
    }

    private int findNonSilentEnd(ByteBuffer byteBuffer) {
        for (int limit = byteBuffer.limit() - 2; limit >= byteBuffer.position(); limit -= 2) {
            if (Math.abs((int) byteBuffer.getShort(limit)) > this.silenceThreshold) {
                int frameSize = this.channelCount;
                // Returns the end of the frame holding the loud sample, e.g. byte 10 with 4-byte
                // frames gives 12.
                return frameSize + (frameSize * (limit / frameSize));
            }
        }

        return byteBuffer.position();
    }
}
