/*
 * Subtitle decoder with one input buffer and two output buffers; it parses each queued input into
 * a subtitle with a single event time. Callers follow a cycle: dequeueInputBuffer hands out the
 * input buffer, queueInputBuffer submits it, and dequeueOutputBuffer parses it with CueParser into
 * an output buffer and frees the input for the next round. An output buffer goes back into the
 * pool when its release method is called. Obtaining and queuing buffers and flush assert that the
 * decoder has not been released.
 */
package o;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import kotlinx.serialization.encoding.Decoder;
import androidx.media3.decoder.DecoderException;
import androidx.media3.extractor.text.SubtitleDecoderException;
import com.google.common.collect.ImmutableList;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;
import androidx.media3.extractor.text.Subtitle;

public final class SubtitleBufferPool implements SubtitleDecoder {
    private final SubtitleInputBuffer inputBuffer = new SubtitleInputBuffer();
    /**
     * Free output buffers; there are never more than two, because only two are created and
     * recycling refuses a third.
     */
    private final Deque<SubtitleOutputBuffer> availableOutputBuffers = new ArrayDeque<>();
    private boolean released;
    // 0: input buffer free, 1: input buffer handed out, 2: input buffer queued
    private int state;

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        return obtainInputBuffer();
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        return obtainOutputBuffer();
    }

    public SubtitleBufferPool() {
        for (int i = 0; i < 2; i++) {
            // Overriding release makes each output buffer return itself to this pool.
            this.availableOutputBuffers.addFirst(new SubtitleOutputBuffer() {
                @Override
                public void release() {
                    SubtitleBufferPool.this.recycleOutputBuffer(this);
                }
            });
        }
        this.state = 0;
    }

    public SubtitleInputBuffer obtainInputBuffer() throws SubtitleDecoderException {
        Assertions.checkState(!this.released);
        // Returns null rather than failing while the input buffer is handed out or queued; it
        // becomes available again after the queued input is turned into output.
        if (this.state != 0) {
            return null;
        }
        this.state = 1;
        return this.inputBuffer;
    }

    public void queueInputBuffer(SubtitleInputBuffer buffer) throws SubtitleDecoderException {
        Assertions.checkState(!this.released);
        // Queuing is allowed only right after obtaining the buffer, and only this pool's own
        // buffer is accepted.
        Assertions.checkState(this.state == 1);
        Assertions.checkArgument(this.inputBuffer == buffer);
        this.state = 2;
    }

    public SubtitleOutputBuffer obtainOutputBuffer() throws SubtitleDecoderException {
        Assertions.checkState(!this.released);
        // Returns null when no input is queued or both output buffers are still held by callers;
        // the queued input then waits.
        if (this.state != 2 || this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        SubtitleOutputBuffer removeFirst = this.availableOutputBuffers.removeFirst();
        if (this.inputBuffer.isEndOfStream()) {
            // An end-of-stream input yields an output marked with flag 4 and no parsed content.
            removeFirst.addFlag(4);
        } else {
            SubtitleInputBuffer buffer = this.inputBuffer;
            // The whole backing array of the input data is parsed; the event time is the input's
            // timeUs and the subsample offset is 0.
            removeFirst.setContent(buffer.timeUs, new SubtitleOutput(buffer.timeUs, CueParser.parse(Assertions.checkNotNull(buffer.data).array())), 0L);
        }
        // Clearing the input and resetting the state lets the next obtainInputBuffer succeed.
        this.inputBuffer.clear();
        this.state = 0;
        return removeFirst;
    }

    @Override
    public void flush() {
        Assertions.checkState(!this.released);
        // Drops any handed-out or queued input and returns to the free state; output buffers held
        // by callers are not reclaimed here.
        this.inputBuffer.clear();
        this.state = 0;
    }

    @Override
    public void release() {
        this.released = true;
    }

    private void recycleOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        // Refuses a third buffer or a buffer that is already in the pool, which catches a double
        // release.
        Assertions.checkState(this.availableOutputBuffers.size() < 2);
        Assertions.checkArgument(!this.availableOutputBuffers.contains(outputBuffer));
        // Cleared before reuse so that old content and flags do not carry into the next output.
        outputBuffer.clear();
        this.availableOutputBuffers.addFirst(outputBuffer);
    }

    @Override
    public void setPositionUs(long j) {
    }

    @Override
    public String getName() {
        return "SubtitleBufferPool";
    }

    /**
     * Subtitle with exactly one event, at timeUs.
     */
    static final class SubtitleOutput implements Subtitle {
        private final ImmutableList<Cue> cues;
        private final long timeUs;

        public SubtitleOutput(long j, ImmutableList<Cue> immutableList) {
            this.timeUs = j;
            this.cues = immutableList;
        }

        @Override
        public int getNextEventTimeIndex(long j) {
            // Index 0 while the single event is still after j, otherwise -1 for no later event.
            return this.timeUs > j ? 0 : -1;
        }

        @Override
        public long getEventTime(int i) {
            // Only index 0 exists, since getEventTimeCount is 1.
            Assertions.checkArgument(i == 0);
            return this.timeUs;
        }

        @Override
        public List<Cue> getCues(long j) {
            // Cues apply from timeUs onward; for example, with timeUs 5000 the list is empty at
            // 4999 and holds the cues at 5000.
            return j >= this.timeUs ? this.cues : ImmutableList.of();
        }

        @Override
        public int getEventTimeCount() {
            return 1;
        }
    }
}
