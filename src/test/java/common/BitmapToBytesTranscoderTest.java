/*
 * Checks that BitmapToBytesTranscoder turns a Bitmap resource into JPEG bytes and then recycles
 * the source resource. The hand-written Resource records its recycle call in a one-element array,
 * which the anonymous class can write to.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapToBytesTranscoderTest {

    @Test
    public void compressesToJpegAndRecyclesTheSource() {
        final Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        final boolean[] recycled = {false};
        Resource<Bitmap> source = new Resource<Bitmap>() {
            @Override
            public Class<Bitmap> getResourceClass() {
                return Bitmap.class;
            }

            @Override
            public Bitmap get() {
                return bitmap;
            }

            @Override
            public int getSize() {
                // 64 is the byte count of a 4x4 ARGB_8888 bitmap at four bytes per pixel.
                return 64;
            }

            @Override
            public void recycle() {
                recycled[0] = true;
            }
        };
        byte[] bytes = new BitmapToBytesTranscoder().transcode(source, new Options()).get();
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the output is JPEG.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertTrue(recycled[0]);
    }
}
