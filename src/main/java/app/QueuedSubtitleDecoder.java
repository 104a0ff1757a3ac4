/*
 * Base for subtitle decoders that buffer input samples and release decoded cues by playback
 * position. The caller dequeues one of ten pooled input buffers, fills it and queues it back.
 * Queued samples wait in a priority queue ordered by time. dequeueOutput decodes each sample at or
 * before the position set by setPositionUs and returns an output buffer for the first one that
 * yields a subtitle or marks end of stream. Subclasses supply decode, hasNewSubtitle and
 * createSubtitle, and released output buffers go back to a pool of two.
 */
package app;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;
import androidx.media3.decoder.DecoderException;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

abstract class QueuedSubtitleDecoder implements SubtitleDecoder {
    private final ArrayDeque<QueuedInputSample> availableInputBuffers = new ArrayDeque<>();
    private long positionUs;
    private final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    /**
     * Counter stamped on each queued sample so samples with equal timestamps keep their queue
     * order; flush resets it.
     */
    private long queuedInputBufferCount;
    /**
     * The single buffer currently held by the caller; acquireEvent refuses a second one until
     * queueInput or flush clears it.
     */
    private QueuedInputSample dequeuedInputBuffer;
    private final PriorityQueue<QueuedInputSample> queuedInputBuffers;

    protected abstract Subtitle createSubtitle();

    protected abstract void decode(SubtitleInputBuffer inputSample);

    protected abstract boolean hasNewSubtitle();

    public QueuedSubtitleDecoder() {
        int i = 0;
        for (int i2 = 0; i2 < 10; i2++) {
            this.availableInputBuffers.add(new QueuedInputSample((byte) 0));
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        while (i < 2) {
            // Each output buffer's release() calls back into releaseOutputBuffer, which clears it
            // and returns it to this pool.
            this.availableOutputBuffers.add(new OwnedOutputSample(this::releaseOutputBuffer));
            i++;
        }
        this.queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    public void setPositionUs(long j) {
        this.positionUs = j;
    }

    @Override
    public void release() {
    }

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        return acquireEvent();
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        return dequeueOutput();
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer obj) throws SubtitleDecoderException {
        queueInput((SubtitleInputBuffer) obj);
    }

    static final class QueuedInputSample extends SubtitleInputBuffer implements Comparable {
        private long sequenceNumber;

        static long setSequenceNumber(QueuedInputSample sample, long j) {
            sample.sequenceNumber = j;
            return j;
        }

        private QueuedInputSample() {
        }

        QueuedInputSample(byte b) {
            this();
        }

        @Override
        public int compareTo(Object obj) {
            return compareToSample((QueuedInputSample) obj);
        }

        // End-of-stream samples sort last, then by time, then by queue order
        public int compareToSample(QueuedInputSample other) {
            boolean endOfStream = isEndOfStream();
            boolean otherEndOfStream = other.isEndOfStream();
            int result = -1;
            if (endOfStream != otherEndOfStream) {
                if (isEndOfStream()) {
                    result = 1;
                }
                return result;
            }
            // Example: with neither sample at end of stream, samples at 1000us and 2000us order by
            // time, giving -1. Two samples both at 1000us with sequence numbers 3 and 5 order by
            // queue position, also giving -1.
            long timeDiff = this.timeUs - other.timeUs;
            int timeOrder = (timeDiff > 0 ? 1 : (timeDiff == 0 ? 0 : -1));
            if (timeOrder == 0) {
                long sequenceDiff = this.sequenceNumber - other.sequenceNumber;
                if (sequenceDiff == 0) {
                    return 0;
                }
                if (sequenceDiff <= 0) {
                    return -1;
                }
                return 1;
            } else if (timeOrder <= 0) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    public SubtitleInputBuffer acquireEvent() throws SubtitleDecoderException {
        Assertions.checkState(this.dequeuedInputBuffer == null);
        // Returns null rather than blocking when the input pool is empty.
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        QueuedInputSample inputSample = this.availableInputBuffers.pollFirst();
        this.dequeuedInputBuffer = inputSample;
        return inputSample;
    }

    public void queueInput(SubtitleInputBuffer inputSample) throws SubtitleDecoderException {
        // Only the buffer last handed out by acquireEvent may be queued, which keeps the pool
        // accounting intact.
        Assertions.checkArgument(inputSample == this.dequeuedInputBuffer);
        QueuedInputSample queuedSample = (QueuedInputSample) inputSample;
        // Decode-only samples go straight back into the pool without being decoded.
        if (queuedSample.isDecodeOnly()) {
            releaseInputBuffer(queuedSample);
        } else {
            QueuedInputSample.setSequenceNumber(queuedSample, this.queuedInputBufferCount);
            this.queuedInputBufferCount = 1 + this.queuedInputBufferCount;
            this.queuedInputBuffers.add(queuedSample);
        }
        this.dequeuedInputBuffer = null;
    }

    public SubtitleOutputBuffer dequeueOutput() throws SubtitleDecoderException {
        // Nothing is decoded while no output buffer is free, so queued samples wait until the
        // caller releases one.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        // Only samples due at or before the current position are processed, and later ones stay
        // queued. Example: at position 5000us, samples at 4000us and 6000us leave the 6000us one
        // waiting.
        while (!this.queuedInputBuffers.isEmpty() && Util.castNonNull(this.queuedInputBuffers.peek()).timeUs <= this.positionUs) {
            QueuedInputSample inputSample = Util.castNonNull(this.queuedInputBuffers.poll());
            // End of stream sorts last, so it is reached only after every other queued sample; its
            // output is flagged and returned without decoding.
            if (inputSample.isEndOfStream()) {
                SubtitleOutputBuffer outputSample = Util.castNonNull(this.availableOutputBuffers.pollFirst());
                outputSample.addFlag(4);
                releaseInputBuffer(inputSample);
                return outputSample;
            }
            decode(inputSample);
            if (hasNewSubtitle()) {
                Subtitle subtitle = createSubtitle();
                SubtitleOutputBuffer subtitleOutput = Util.castNonNull(this.availableOutputBuffers.pollFirst());
                subtitleOutput.setContent(inputSample.timeUs, subtitle, Long.MAX_VALUE);
                releaseInputBuffer(inputSample);
                return subtitleOutput;
            }
            // A sample that produces no new subtitle is recycled, and the loop moves on to the
            // next due sample.
            releaseInputBuffer(inputSample);
        }
        return null;
    }

    private void releaseInputBuffer(QueuedInputSample inputSample) {
        inputSample.clear();
        this.availableInputBuffers.add(inputSample);
    }

    protected void releaseOutputBuffer(SubtitleOutputBuffer outputSample) {
        outputSample.clear();
        this.availableOutputBuffers.add(outputSample);
    }

    @Override
    public void flush() {
        // Resetting the counter is harmless because the queue is emptied below, so no old sequence
        // numbers remain to compare against.
        this.queuedInputBufferCount = 0;
        this.positionUs = 0;
        while (!this.queuedInputBuffers.isEmpty()) {
            releaseInputBuffer(Util.castNonNull(this.queuedInputBuffers.poll()));
        }
        // A buffer the caller dequeued but never queued is also reclaimed, so acquireEvent can
        // hand out buffers again.
        QueuedInputSample pending = this.dequeuedInputBuffer;
        if (pending != null) {
            releaseInputBuffer(pending);
            this.dequeuedInputBuffer = null;
        }
    }

    /**
     * Draws from the same pool as dequeueOutput; the buffer must come back through release or
     * releaseOutputBuffer, or the pool shrinks.
     */
    protected final SubtitleOutputBuffer getAvailableOutputBuffer() {
        return this.availableOutputBuffers.pollFirst();
    }

    protected final long getCurrentTime() {
        return this.positionUs;
    }

    static final class OwnedOutputSample extends SubtitleOutputBuffer {
        private DecoderOutputBuffer.Owner<OwnedOutputSample> owner;

        public OwnedOutputSample(DecoderOutputBuffer.Owner<OwnedOutputSample> owner) {
            this.owner = owner;
        }

        @Override
        public final void release() {
            this.owner.releaseOutputBuffer(this);
        }
    }
}
