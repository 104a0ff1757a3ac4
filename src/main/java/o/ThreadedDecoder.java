/*
 * Runs decoding on a dedicated thread fed by fixed pools of input and output buffers. The caller
 * takes a free input buffer with dequeueInputBuffer, fills it and hands it back with
 * queueInputBuffer. The thread pairs the oldest queued input with a free output buffer, calls the
 * subclass decode outside the lock, and queues the filled output for dequeueOutputBuffer. Output
 * buffers return to the pool through onReleaseOutputBuffer, and flush discards queued work while
 * marking the next decode as a reset. All shared state is guarded by lock, and a decode error is
 * stored and rethrown by the next input or output call.
 */
package o;
import androidx.media3.common.util.Assertions;

import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;

import java.util.ArrayDeque;
import androidx.media3.decoder.Decoder;
import androidx.media3.decoder.DecoderOutputBuffer;

public abstract class ThreadedDecoder<I extends DecoderInputBuffer, O extends DecoderOutputBuffer, E extends DecoderException> implements Decoder {
    /**
     * The arrays act as stacks: slots below the count hold free buffers, and buffers are taken
     * from and returned to the top.
     */
    private int availableInputBufferCount;
    private final I[] availableInputBuffers;
    private int availableOutputBufferCount;
    private final O[] availableOutputBuffers;
    private final Thread decodingThread;
    /**
     * At most one input buffer may be out with the caller at a time; null means none is out.
     */
    private I dequeuedInputBuffer;
    private E exception;
    /**
     * Set by flush. The decoding thread clears it when it next takes an input and passes its value
     * to decode as the reset argument.
     */
    private boolean flushed;
    private final Object lock = new Object();
    private final ArrayDeque<I> queuedInputBuffers = new ArrayDeque<>();
    private final ArrayDeque<O> queuedOutputBuffers = new ArrayDeque<>();
    /**
     * Counts the decode-only outputs dropped since the last delivered output, which then carries
     * the total.
     */
    private int skippedOutputBufferCount;
    private boolean released;

    protected abstract E createUnexpectedDecodeException(Throwable th);

    protected abstract I createInputBuffer();

    protected abstract O createOutputBuffer();

    /**
     * Returns an error instead of throwing it, and a non-null result stops the decoding thread.
     */
    protected abstract E decode(I inputBuffer, O outputBuffer, boolean reset);

    @Override
    public void release() {
        // Setting released and notifying wakes the waiting thread, which then returns false and
        // ends. A decode already running finishes first.
        synchronized (this.lock) {
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodingThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns without waiting for the thread to finish.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Fills both supplied arrays with fresh buffers from the factory methods and starts the
     * decoding thread, so decoding begins as soon as input is queued.
     */
    protected ThreadedDecoder(I[] inputBuffers, O[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < this.availableInputBufferCount; i++) {
            this.availableInputBuffers[i] = createInputBuffer();
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
        for (int i = 0; i < this.availableOutputBufferCount; i++) {
            this.availableOutputBuffers[i] = createOutputBuffer();
        }
        Thread thread = new Thread("ExoPlayer:SimpleDecoder") {
            @Override
            public void run() {
                ThreadedDecoder.this.decodeLoop();
            }
        };
        this.decodingThread = thread;
        thread.start();
    }

    protected final void setInitialInputBufferSize(int size) {
        // Only allowed while every input buffer is in the pool, so that none is being filled or
        // decoded.
        Assertions.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
        for (I buffer : this.availableInputBuffers) {
            buffer.ensureSpaceForWrite(size);
        }
    }

    public final I dequeueInputBuffer() throws E {
        I buffer;
        synchronized (this.lock) {
            throwIfException();
            Assertions.checkState(this.dequeuedInputBuffer == null);
            // Returns null when all input buffers are in use, and the caller must retry after the
            // thread frees one.
            if (this.availableInputBufferCount == 0) {
                buffer = null;
            } else {
                buffer = this.availableInputBuffers[--this.availableInputBufferCount];
            }
            this.dequeuedInputBuffer = buffer;
        }
        return buffer;
    }

    public final void queueInputBuffer(I buffer) throws E {
        synchronized (this.lock) {
            throwIfException();
            // Must be the exact buffer last returned by dequeueInputBuffer.
            Assertions.checkArgument(buffer == this.dequeuedInputBuffer);
            this.queuedInputBuffers.addLast(buffer);
            maybeNotifyDecodeLoop();
            this.dequeuedInputBuffer = null;
        }
    }

    protected void onReleaseOutputBuffer(O buffer) {
        synchronized (this.lock) {
            releaseOutputBuffer(buffer);
            maybeNotifyDecodeLoop();
        }
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            // An input currently being decoded is not touched here. Setting flushed makes the
            // decoding thread drop its output and reset on the next decode.
            this.flushed = true;
            this.skippedOutputBufferCount = 0;
            if (this.dequeuedInputBuffer != null) {
                releaseInputBuffer(this.dequeuedInputBuffer);
                this.dequeuedInputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                releaseInputBuffer(this.queuedInputBuffers.removeFirst());
            }
            while (!this.queuedOutputBuffers.isEmpty()) {
                this.queuedOutputBuffers.removeFirst().release();
            }
        }
    }

    private void throwIfException() throws E {
        E e = this.exception;
        if (e != null) {
            throw e;
        }
    }

    public final O dequeueOutputBuffer() throws E {
        synchronized (this.lock) {
            throwIfException();
            if (!this.queuedOutputBuffers.isEmpty()) {
                return this.queuedOutputBuffers.removeFirst();
            }
        }
        // Null means no decoded output is ready yet.
        return null;
    }

    private void maybeNotifyDecodeLoop() {
        // Callers hold lock. With a single waiting thread, notify is enough, and it is skipped
        // when there is no queued input or no free output.
        if (canDecode()) {
            this.lock.notify();
        }
    }

    // Runs on the decoding thread until the decoder is released or fails.
    private void decodeLoop() {
        try {
            while (decodeOnce()) {
            }
        } catch (InterruptedException e) {
            // An interruption of the decoding thread becomes an unchecked exception that ends the
            // thread.
            throw new IllegalStateException(e);
        }
    }

    private boolean decodeOnce() throws InterruptedException {
        I inputBuffer;
        O outputBuffer;
        boolean resetDecoder;
        synchronized (this.lock) {
            while (!this.released && !canDecode()) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            // canDecode guarantees both a queued input and a free output at this point, and inputs
            // are taken first in, first out.
            inputBuffer = this.queuedInputBuffers.removeFirst();
            outputBuffer = this.availableOutputBuffers[--this.availableOutputBufferCount];
            resetDecoder = this.flushed;
            this.flushed = false;
        }
        if (inputBuffer.isEndOfStream()) {
            // An end-of-stream input is not passed to decode; its output only gets the flag.
            outputBuffer.addFlag(4);
        } else {
            // Decode-only inputs and first-sample inputs mark their outputs with matching flags
            // before decoding.
            if (inputBuffer.isDecodeOnly()) {
                outputBuffer.addFlag(Integer.MIN_VALUE);
            }
            if (inputBuffer.isFirstSample()) {
                outputBuffer.addFlag(134217728);
            }
            E error;
            try {
                error = decode(inputBuffer, outputBuffer, resetDecoder);
            } catch (RuntimeException e) {
                error = createUnexpectedDecodeException(e);
            } catch (OutOfMemoryError e) {
                error = createUnexpectedDecodeException(e);
            }
            if (error != null) {
                synchronized (this.lock) {
                    this.exception = error;
                }
                // On error, the input and output taken above are not returned to the pools, and
                // the thread ends.
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush that happened during the decode discards this output.
            if (this.flushed) {
                outputBuffer.release();
            } else if (outputBuffer.isDecodeOnly()) {
                // For example, two decode-only outputs followed by a normal one give the normal
                // output a skippedOutputBufferCount of 2 and reset the counter.
                this.skippedOutputBufferCount++;
                outputBuffer.release();
            } else {
                outputBuffer.skippedOutputBufferCount = this.skippedOutputBufferCount;
                this.skippedOutputBufferCount = 0;
                this.queuedOutputBuffers.addLast(outputBuffer);
            }
            // The input buffer goes back to the pool only after its output has been dealt with.
            releaseInputBuffer(inputBuffer);
        }
        return true;
    }

    private boolean canDecode() {
        return !this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0;
    }

    /**
     * Clears the buffer before pushing it, so a reused buffer starts empty. Callers hold lock.
     */
    private void releaseInputBuffer(I buffer) {
        buffer.clear();
        this.availableInputBuffers[this.availableInputBufferCount++] = buffer;
    }

    private void releaseOutputBuffer(O buffer) {
        buffer.clear();
        this.availableOutputBuffers[this.availableOutputBufferCount++] = buffer;
    }
}
