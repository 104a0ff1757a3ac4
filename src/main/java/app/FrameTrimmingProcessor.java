package app;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.util.Util;

import java.nio.ByteBuffer;

/**
 * Removes startTrimFrames frames at the start and holds back endTrimFrames frames at the end;
 * processedFrames counts the removed frames.
 */
public final class FrameTrimmingProcessor extends BaseAudioProcessor {
    private int bufferedBytes;
    private int endTrimFrames;
    private long processedFrames;
    private int remainingTrim;
    private boolean receivedInput;
    private int startTrimFrames;
    private byte[] buffer = Util.EMPTY_BYTE_ARRAY;

    public void setTrimFrames(int startTrimFrames, int endTrimFrames) {
        this.startTrimFrames = startTrimFrames;
        this.endTrimFrames = endTrimFrames;
    }

    public void resetFrameCount() {
        this.processedFrames = 0L;
    }

    public long getFrameCount() {
        return this.processedFrames;
    }

    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format)
            throws AudioProcessor.UnhandledAudioFormatException {
        if (format.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(format);
        }
        // Makes the next flush size the buffers for this format.
        this.receivedInput = true;
        // With no trimming the processor does not claim the format.
        return (this.startTrimFrames == 0 && this.endTrimFrames == 0) ? AudioProcessor.AudioFormat.NOT_SET : format;
    }

    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int inputSize = limit - position;
        if (inputSize == 0) {
            return;
        }

        // Drop the start trim first.
        int min = Math.min(inputSize, this.remainingTrim);
        this.processedFrames += min / inputAudioFormat.bytesPerFrame;
        this.remainingTrim -= min;
        byteBuffer.position(position + min);
        // Still inside the start trim, so nothing is output.
        if (this.remainingTrim > 0) {
            return;
        }

        // Output everything except the last bytes held back for the end trim.
        int remainingInput = inputSize - min;
        // Only bytes beyond the end-trim capacity go out. E.g. a 400-byte buffer holding 400 bytes
        // plus 1000 new bytes outputs 400 buffered and 600 new, keeping the last 400.
        int length = (this.bufferedBytes + remainingInput) - this.buffer.length;
        ByteBuffer outputBuffer = replaceOutputBuffer(length);
        // Buffered bytes are older, so they go out before new input.
        int fromBuffer = Util.constrainValue(length, 0, this.bufferedBytes);
        outputBuffer.put(this.buffer, 0, fromBuffer);
        int fromInput = Util.constrainValue(length - fromBuffer, 0, remainingInput);
        byteBuffer.limit(byteBuffer.position() + fromInput);
        outputBuffer.put(byteBuffer);
        byteBuffer.limit(limit);
        int leftover = remainingInput - fromInput;
        int keptBytes = this.bufferedBytes - fromBuffer;
        this.bufferedBytes = keptBytes;
        byte[] array = this.buffer;
        // Moves the unsent buffered bytes to the front.
        System.arraycopy(array, fromBuffer, array, 0, keptBytes);
        byteBuffer.get(this.buffer, this.bufferedBytes, leftover);
        this.bufferedBytes += leftover;
        outputBuffer.flip();
    }

    @Override
    public ByteBuffer getOutput() {
        if (super.isEnded() && this.bufferedBytes > 0) {
            replaceOutputBuffer(this.bufferedBytes).put(this.buffer, 0, this.bufferedBytes).flip();
            this.bufferedBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public boolean isEnded() {
        // Not ended while bytes are held back.
        return super.isEnded() && this.bufferedBytes == 0;
    }

    @Override
    protected void onQueueEndOfStream() {
        if (this.receivedInput) {
            int pending = this.bufferedBytes;
            if (pending > 0) {
                // Held-back bytes are dropped here and counted as trimmed.
                this.processedFrames += pending / inputAudioFormat.bytesPerFrame;
            }
            this.bufferedBytes = 0;
        }
    }

    @Override
    protected void onFlush() {
        if (this.receivedInput) {
            this.receivedInput = false;
            // Sized from the format and trim counts set at the last configureFormat, and only on
            // the first flush after it.
            this.buffer = new byte[this.endTrimFrames * inputAudioFormat.bytesPerFrame];
            this.remainingTrim = this.startTrimFrames * inputAudioFormat.bytesPerFrame;
        }
        this.bufferedBytes = 0;
    }

    @Override
    protected void onReset() {
        this.buffer = Util.EMPTY_BYTE_ARRAY;
    }
}
