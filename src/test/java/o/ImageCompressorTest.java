/*
 * Checks that the image compressor decodes a file, downsamples it by a power of two toward the
 * requested bounds, and writes a JPEG into an "images" folder in the cache directory. It also
 * checks that deleteCached removes that copy, and that a file that is not an image makes
 * compressPath throw. Robolectric's native graphics mode is used so that PNG encoding, decoding
 * and bounds are real.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void compressWritesAHalvedJpegIntoTheCacheImagesAndDeleteCachedRemovesIt() throws Exception {
        File source = new File(context.getFilesDir(), "photo.png");
        // A solid 400x300 bitmap saved as PNG is the source, and its size decides the sample
        // factor.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(source)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageCompressor compressor = new ImageCompressor(context);

        // 400x300 asked within 100x100: sampled down by 2 (a further halving would fall below 100).
        File result = compressor.compressPath(source.getPath(), 100, 100, 80);

        // The output lands in "images" under the cache directory, whatever the source's folder.
        assertEquals(new File(context.getCacheDir(), "images"), result.getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the size and MIME type without loading the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.getPath(), options);
        assertEquals(200, options.outWidth);
        // 200x150 keeps the source's 4:3 shape at half its size.
        assertEquals(150, options.outHeight);
        assertEquals("image/jpeg", options.outMimeType);
        // deleteCached goes by the file name, so a File in another folder with the same name still
        // removes the cached copy.
        assertTrue(compressor.deleteCached(new File("elsewhere", result.getName())));
        assertFalse(result.exists());
    }

    @Test
    public void aFileThatIsNoImageFailsInsteadOfGivingAnEmptyJpeg() throws Exception {
        File source = new File(context.getFilesDir(), "notes.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write("not an image".getBytes("UTF-8"));
        }

        // Text saved under a .jpg name can't be decoded, and the call throws instead of writing a
        // file.
        assertThrows(Exception.class, () -> new ImageCompressor(context).compressPath(source.getPath(), 100, 100, 80));
    }
}
