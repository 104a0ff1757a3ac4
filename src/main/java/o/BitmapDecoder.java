/*
 * Abstraction for decoding a bitmap from a file descriptor, with hooks to set a bitmap allocator
 * and a WebP error logger.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

public interface BitmapDecoder {
    Bitmap decodeFileDescriptor(FileDescriptor fd, android.graphics.Rect outPadding, BitmapFactory.Options options);

    void setBitmapCreator(BitmapAllocator bitmapCreator);

    void setWebpErrorLogger(ErrorLogger errorLogger);

    public interface ErrorLogger {
    }
}
