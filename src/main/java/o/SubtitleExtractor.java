/*
 * Extractor that reads a whole subtitle file into memory, decodes it once with a SubtitleDecoder,
 * and writes each cue event as an encoded key-frame sample on a single text track. init must run
 * before read. read buffers the input across calls, then decodes and writes all samples, and
 * reports end of input. The decoded cues are kept after writing. A later seek replays them from
 * the seek time once the input has been skipped to its end. A seek made while buffering restarts
 * the read from scratch.
 */
package o;

import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.IndexSeekMap;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleOutputBuffer;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.ParserException;
import androidx.media3.extractor.text.SubtitleDecoderException;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;
import androidx.media3.common.util.Util;

public class SubtitleExtractor implements Extractor {
    private static final int STATE_CREATED = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_WRITING = 3;
    private static final int STATE_DONE = 4;
    private static final int STATE_RELEASED = 5;

    private static final int SAMPLE_BUFFER_SIZE = 1024;
    private static final int DEFAULT_BUFFER_SIZE = 1024;
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long LENGTH_UNSET = -1L;
    private static final int RESULT_END_OF_INPUT = -1;
    private static final int RESULT_CONTINUE = 0;
    private static final int TRACK_TYPE_TEXT = 3;
    private static final int BUFFER_FLAG_KEY_FRAME = 1;

    private final SubtitleDecoder decoder;
    private final Format format;
    private ExtractorOutput output;
    private TrackOutput trackOutput;

    private final ParsableByteArray subtitleData;
    private final List<ParsableByteArray> cueData;
    private final List<Long> timeUs;

    private int state;
    private int bytesRead;
    private long seekTimeUs;

    // Extractor implementation.

    public SubtitleExtractor(SubtitleDecoder decoder, Format format) {
        this.decoder = decoder;
        // Samples are relabelled as encoded cues, and the source MIME type moves into codecs so
        // consumers still know the original subtitle format.
        this.format = format
                .buildUpon()
                .setSampleMimeType("text/x-exoplayer-cues")
                .setCodecs(format.sampleMimeType)
                .build();

        subtitleData = new ParsableByteArray();
        timeUs = new ArrayList<>();
        cueData = new ArrayList<>();

        state = STATE_CREATED;
        seekTimeUs = TIME_UNSET;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Accepts any input without reading from it.
        return true;
    }

    @Override
    public void init(ExtractorOutput output) {
        Assertions.checkState(state == STATE_CREATED);
        this.output = output;
        trackOutput = output.track(0, TRACK_TYPE_TEXT);
        this.output.endTracks();
        // A single seek point maps time 0 to byte 0 with unknown duration, so every seek restarts
        // reading at the start of the input.
        this.output.seekMap(new IndexSeekMap(new long[]{0}, new long[]{0}, TIME_UNSET));
        trackOutput.format(format);
        state = STATE_INITIALIZED;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder positionHolder)
            throws IOException {
        Assertions.checkState(state != STATE_CREATED && state != STATE_RELEASED);

        // Allocate the sample data buffer if not already done.
        if (state == STATE_INITIALIZED) {
            // The buffer is sized to the full input length when it is known, otherwise to 1024
            // bytes and grown later. checkedCast throws if the length does not fit in an int.
            subtitleData.reset(
                    input.getLength() != LENGTH_UNSET
                            ? Ints.checkedCast(input.getLength())
                            : DEFAULT_BUFFER_SIZE);
            bytesRead = 0;
            state = STATE_BUFFERING;
        }
        if (state == STATE_BUFFERING) {
            // readInput returns false until the whole input is buffered, and read returns continue
            // on each of those calls.
            if (readInput(input)) {
                decodeSubtitles();
                writeSamples();
                state = STATE_DONE;
            }
        }
        // This state is reached only through a seek after completion. Stored cues are written
        // again once the rest of the input has been skipped.
        if (state == STATE_WRITING) {
            if (isEndOfStream(input)) {
                writeSamples();
                state = STATE_DONE;
            }
        }
        return state == STATE_DONE ? RESULT_END_OF_INPUT : RESULT_CONTINUE;
    }

    @Override
    public void seek(long position, long seekTime) {
        Assertions.checkState(state != STATE_CREATED && state != STATE_RELEASED);
        seekTimeUs = seekTime;
        // A seek during buffering discards partial data, so the next read reallocates the buffer
        // and starts from byte 0.
        if (state == STATE_BUFFERING) {
            state = STATE_INITIALIZED;
        }
        if (state == STATE_DONE) {
            state = STATE_WRITING;
        }
    }

    @Override
    public void release() {
        // Repeated calls release the decoder only once.
        if (state == STATE_RELEASED) {
            return;
        }
        decoder.release();
        state = STATE_RELEASED;
    }

    // Internal methods.

    private static boolean isEndOfStream(ExtractorInput input) throws IOException {
        // Skips up to one chunk, either the full known length or 1024 bytes. It is true only when
        // the skip reports end of input, so with an unknown length several calls may be needed.
        return input.skip(
                input.getLength() != LENGTH_UNSET
                        ? Ints.checkedCast(input.getLength())
                        : DEFAULT_BUFFER_SIZE)
                == RESULT_END_OF_INPUT;
    }

    @SuppressWarnings("ReferenceEquality")
    private boolean readInput(ExtractorInput input) throws IOException {
        // A full buffer grows by 1024 bytes. For example, capacity 1024 with 1024 bytes read
        // becomes capacity 2048 before the next read.
        if (subtitleData.capacity() == bytesRead) {
            subtitleData.ensureCapacity(bytesRead + SAMPLE_BUFFER_SIZE);
        }
        int result = input.read(subtitleData.getData(), bytesRead, subtitleData.capacity() - bytesRead);
        if (result != RESULT_END_OF_INPUT) {
            bytesRead += result;
        }
        long contentLength = input.getLength();
        // Buffering is complete when a known length has been reached exactly or when the input
        // signals its end.
        return (contentLength != LENGTH_UNSET && bytesRead == contentLength) || result == RESULT_END_OF_INPUT;
    }

    private void decodeSubtitles() throws IOException {
        try {
            DecoderInputBuffer inputBuffer = decoder.dequeueInputBuffer();
            // Polls every 5 ms until the decoder offers an input buffer. This blocks the loading
            // thread, and an interrupt is turned into an InterruptedIOException.
            while (inputBuffer == null) {
                Thread.sleep(5);
                inputBuffer = decoder.dequeueInputBuffer();
            }
            inputBuffer.ensureSpaceForWrite(bytesRead);
            inputBuffer.data.put(subtitleData.getData(), /* offset= */ 0, bytesRead);
            ((Buffer) inputBuffer.data).limit(bytesRead);
            decoder.queueInputBuffer(inputBuffer);

            SubtitleOutputBuffer outputBuffer = decoder.dequeueOutputBuffer();
            while (outputBuffer == null) {
                Thread.sleep(5);
                outputBuffer = decoder.dequeueOutputBuffer();
            }
            // For each event time, the cues active at that moment are encoded and stored with
            // their time. The two lists stay the same length and in the same order.
            for (int i = 0; i < outputBuffer.getEventTimeCount(); i++) {
                byte[] cuesBytes = CueEncoder.encode(
                        outputBuffer.getCues(outputBuffer.getEventTime(i)));
                timeUs.add(outputBuffer.getEventTime(i));
                cueData.add(new ParsableByteArray(cuesBytes));
            }
            // Returns the output buffer to the decoder once its cues have been copied out.
            outputBuffer.release();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before converting the exception into an IOException.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        } catch (SubtitleDecoderException e) {
            throw ParserException.createForMalformedContainer("SubtitleDecoder failed.", e);
        }
    }

    private void writeSamples() {
        Assertions.checkStateNotNull(trackOutput);
        Assertions.checkState(timeUs.size() == cueData.size());
        // Writing starts at the last event at or before the seek time, and stayInBounds clamps an
        // earlier seek to index 0. For example, with times 0, 2000000 and 5000000 and a seek to
        // 3000000, the index is 1, so the cues active at 3 s are emitted again.
        int currentIndex =
                seekTimeUs == TIME_UNSET
                        ? 0
                        : Util.binarySearchFloor(
                                timeUs, seekTimeUs, /* inclusive= */ true, /* stayInBounds= */ true);
        for (int i = currentIndex; i < cueData.size(); i++) {
            ParsableByteArray cues = cueData.get(i);
            // Rewinding is needed because the same stored cue arrays are written again after each
            // seek.
            cues.setPosition(0);
            int sampleSize = cues.getData().length;
            trackOutput.sampleData(cues, sampleSize);
            trackOutput.sampleMetadata(
                    timeUs.get(i), BUFFER_FLAG_KEY_FRAME, sampleSize, /* offset= */ 0, null);
        }
    }
}
