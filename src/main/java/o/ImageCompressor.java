/*
 * Scales images down and re-encodes them as JPEG files in an images folder under the app cache
 * directory. compress takes a File, and compressPath takes a content URI or a file path. Both
 * build a unique output name and hand off to writeCompressed or writeCompressedUri. Those open the
 * output, decode a downsampled bitmap and write it at the given quality. Decoding first reads only
 * the image bounds, picks a power-of-two sample size from them, then decodes the pixels; file
 * input is also rotated by its EXIF tag.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.UUID;

public final class ImageCompressor {
    private final Context context;
    private final Bitmap.CompressFormat compressFormat;
    /**
     * Resolves to the cache directory plus "images"; the write methods create it on first use.
     */
    private final String imagesDir;

    public ImageCompressor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.imagesDir = context.getCacheDir().getPath() + ((Object) File.separator) + "images";
        // Fixed to JPEG, matching the .jpg names given to outputs.
        this.compressFormat = Bitmap.CompressFormat.JPEG;
    }

    public final File compress(File imageFile, int maxHeight, int maxWidth, int quality) {
        try {
            Intrinsics.checkNotNullParameter(imageFile, "imageFile");
            // Millisecond timestamps plus a random UUID name the files, so calls in the same
            // millisecond write to distinct paths.
            String name = new Date().getTime() + "_" + UUID.randomUUID() + ".jpg";
            return writeCompressed(imageFile, this.compressFormat, quality, this.imagesDir + ((Object) File.separator) + name, maxHeight, maxWidth);
        } catch (Throwable t) {
            // Any Throwable, null-check failures included, is rethrown unchanged; sneakyThrow lets
            // a checked IOException leave this method, which declares none.
            throw sneakyThrow(t);
        }
    }

    /**
     * A failed decode or compress is recorded on the tracer and thrown.
     */
    public final File writeCompressed(File imageFile, Bitmap.CompressFormat compressFormat, int compressQuality, String destinationPath, int maxHeight, int maxWidth) throws IOException {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        Intrinsics.checkNotNullParameter(destinationPath, "destinationPath");
        AppLogger action = new AppLogger("AppCompressor#compressImage");
        File dir = new File(destinationPath).getParentFile();
        // FileOutputStream fails if the parent directory is missing, so the first write creates
        // the images folder.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(destinationPath);
            // Width is passed before height here, the reverse of this method's own parameter
            // order.
            Bitmap scaledBitmap = decodeFileRotated(imageFile, maxWidth, maxHeight);
            scaledBitmap.compress(compressFormat, compressQuality, fos);
        } catch (Exception e) {
            action.logError(e);
            throw e;
        } finally {
            // Runs on success and failure alike, so the output stream is flushed and closed before
            // the caught exception is rethrown.
            if (fos != null) {
                fos.flush();
                fos.close();
            }
        }
        AppLogger.log("File Created");
        return new File(destinationPath);
    }

    public final File compressPath(String path, int maxHeight, int maxWidth, int quality) {
        try {
            Intrinsics.checkNotNullParameter(path, "imageFile");
            String name = new Date().getTime() + "_" + UUID.randomUUID() + ".jpg";
            String outputPath = this.imagesDir + ((Object) File.separator) + name;
            // A content URI has no file path and must be read through the ContentResolver; any
            // other string is treated as a filesystem path.
            if (UriUtils.isContentUri(path)) {
                Uri pathDecoded = Uri.parse(path);
                Intrinsics.checkNotNullExpressionValue(pathDecoded, "parse(imageFile)");
                return writeCompressedUri(pathDecoded, this.compressFormat, quality, outputPath, maxHeight, maxWidth);
            }
            File imageFile = new File(path);
            return writeCompressed(imageFile, this.compressFormat, quality, outputPath, maxHeight, maxWidth);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final Bitmap decodeUri(Uri imageUri, int reqWidth, int reqHeight) throws IOException {
        Bitmap bitmapC;
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream boundsStream = this.context.getContentResolver().openInputStream(imageUri)) {
            BitmapFactory.decodeStream(boundsStream, null, options);
        }
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap scaledBitmap;
        // The first stream was consumed by the bounds pass, so the URI is opened again to decode
        // the pixels.
        try (InputStream pixelStream = this.context.getContentResolver().openInputStream(imageUri)) {
            scaledBitmap = BitmapFactory.decodeStream(pixelStream, null, options);
        }
        // A failed decode yields null, which writeCompressedUri turns into an IOException. Unlike
        // the file path, no EXIF rotation is applied here.
        if (scaledBitmap != null) {
            bitmapC = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), null, true);
        } else {
            bitmapC = null;
        }
        return bitmapC;
    }

    public final File writeCompressedUri(Uri imageFile, Bitmap.CompressFormat compressFormat, int compressQuality, String destinationPath, int maxHeight, int maxWidth) throws IOException {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        Intrinsics.checkNotNullParameter(destinationPath, "destinationPath");
        AppLogger action = new AppLogger("AppCompressor#compressImage");
        File dir = new File(destinationPath).getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(destinationPath);
            Bitmap scaledBitmap = decodeUri(imageFile, maxWidth, maxHeight);
            // A null bitmap cannot be written, so it is reported as an error.
            if (scaledBitmap != null) {
                scaledBitmap.compress(compressFormat, compressQuality, fos);
            } else {
                throw new IOException("Unable to decode image");
            }
        } catch (Exception e) {
            action.logError(e);
            throw e;
        } finally {
            if (fos != null) {
                fos.flush();
                fos.close();
            }
        }
        AppLogger.log("File Created");
        return new File(destinationPath);
    }

    public static Bitmap decodeFileRotated(File imageFile, int reqWidth, int reqHeight) throws IOException {
        Bitmap scaledBitmap;
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap srcBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
        // A missing tag reads as 0. That value and every value other than 3, 6 or 8, mirrored
        // orientations included, leave the matrix as identity.
        int orientation = exif.getAttributeInt("Orientation", 0);
        // Undo the rotation recorded in the EXIF orientation tag.
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 3:
                matrix.postRotate(180.0f);
                break;
            case 6:
                matrix.postRotate(90.0f);
                break;
            case 8:
                matrix.postRotate(270.0f);
                break;
        }
        // Filtering smooths the transform; a 90 or 270 degree turn swaps the result's width and
        // height.
        scaledBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "scaledBitmap");
        return scaledBitmap;
    }

    /**
     * Doubles the sample size while half of each dimension, divided by it, still reaches the
     * request, so the decoded size stays at or above the requested size. Example: 4000 wide, 3000
     * high, request 1000 by 1000. Halves are 2000 and 1500. At 1, both reach 1000, so the size
     * becomes 2. At 2, 1500/2 is 750, which is below 1000, so the loop stops. The result is 2,
     * decoding at 2000 by 1500.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // An image no larger than the request in either dimension decodes at full size, with a
        // sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (true) {
                if (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2;
                } else {
                    break;
                }
            }
        }
        return inSampleSize;
    }

    /**
     * Only the file's name is used, looked up inside the images folder; returns false when no such
     * file exists or the delete fails.
     */
    public final boolean deleteCached(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        File cachedFile = new File(this.imagesDir + ((Object) File.separator) + file.getName());
        if (cachedFile.exists()) {
            return cachedFile.delete();
        }
        return false;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so no throws clause is needed. The
        // cast is erased and the original throwable propagates as is. The declared return type
        // lets callers write throw sneakyThrow(t) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
