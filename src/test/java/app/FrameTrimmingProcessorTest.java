/*
 * Checks FrameTrimmingProcessor on 16-bit stereo PCM. With one frame trimmed from each end, three
 * queued frames give back only the middle one at first, and the last frame is held until
 * queueEndOfStream releases it. The test calls configure, flush and then queueInput, the order
 * AudioProcessor expects. A float PCM format is refused at configure with
 * UnhandledAudioFormatException.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameTrimmingProcessorTest {
    // 16-bit stereo: four bytes a frame.
    private static final AudioProcessor.AudioFormat PCM = new AudioProcessor.AudioFormat(44100, 2, C.ENCODING_PCM_16BIT);

    @Test
    public void dropsTheStartFramesAndHoldsBackTheEndFramesUntilTheStreamEnds() throws Exception {
        FrameTrimmingProcessor processor = new FrameTrimmingProcessor();
        processor.setTrimFrames(1, 1);
        processor.configure(PCM);
        processor.flush();

        // The frames are filled with 1s, 2s and 3s, so the first output byte shows which frame
        // survived.
        processor.queueInput(ByteBuffer.wrap(new byte[] {1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3}));
        ByteBuffer output = processor.getOutput();
        assertEquals(4, output.remaining());
        // Frame 1 is dropped as the start trim and frame 3 is held back, which leaves frame 2.
        assertEquals(2, output.get(0));
        assertEquals(1, processor.getFrameCount());

        // After a flush the held-back last frame goes out at the end of the stream.
        processor.queueEndOfStream();
        // The held frame 3 comes out whole, 4 bytes.
        ByteBuffer last = processor.getOutput();
        assertEquals(4, last.remaining());
        assertEquals(3, last.get(0));
        assertEquals(1, processor.getFrameCount());
    }

    @Test
    public void refusesNonSixteenBitInput() {
        FrameTrimmingProcessor processor = new FrameTrimmingProcessor();
        assertThrows(AudioProcessor.UnhandledAudioFormatException.class,
                () -> processor.configure(new AudioProcessor.AudioFormat(44100, 2, C.ENCODING_PCM_FLOAT)));
    }
}
