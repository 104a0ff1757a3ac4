/*
 * Writes a bitmap to an output stream in a fixed format, at a quality read from the session replay
 * settings, and reports every kind of failure as a MonitoringException. compress turns the
 * fractional quality setting into an integer percentage and passes it to compressBitmap.
 * compressBitmap wraps the platform compress call in a Result, so a thrown error and a false
 * return both end up as exceptions rather than silent skips.
 */
package com.instabug.library.sessionreplay.bitmap;
import kotlin.ResultKt;

import android.graphics.Bitmap;

import com.instabug.library.sessionreplay.configurations.SessionReplaySettings;
import com.instabug.library.sessionreplay.monitoring.MonitoringException;

import java.io.OutputStream;

import kotlin.Result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurableBitmapCompressor implements BitmapCompressor {
    /**
     * Read on every compress call, so a quality change in the settings applies to the next bitmap
     * without rebuilding the compressor.
     */
    private final SessionReplaySettings configurations;
    private final Bitmap.CompressFormat format;

    public ConfigurableBitmapCompressor(SessionReplaySettings configurations, Bitmap.CompressFormat format) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        Intrinsics.checkNotNullParameter(format, "format");
        this.configurations = configurations;
        this.format = format;
    }

    // Default-arguments constructor: bit 2 of the mask selects JPEG as the format.
    public ConfigurableBitmapCompressor(SessionReplaySettings sessionReplaySettings, Bitmap.CompressFormat compressFormat, int mask, DefaultConstructorMarker marker) {
        this(sessionReplaySettings, (mask & 2) != 0 ? Bitmap.CompressFormat.JPEG : compressFormat);
    }

    @Override // com.instabug.library.sessionreplay.bitmap.BitmapCompressor
    public void compress(Bitmap bitmap, OutputStream outStream) throws MonitoringException {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(outStream, "outStream");
        // Multiplies the fraction by 100 and truncates with the cast, e.g. a setting of 0.75 gives
        // 75 and 0.759 also gives 75.
        int screenshotsCompressionQuality = (int) (this.configurations.getScreenshotsCompressionQuality() * 100);
        compressBitmap(bitmap, this.format, screenshotsCompressionQuality, outStream);
    }

    // Throws when compression fails, when it returns false, or when the bitmap is recycled.
    private final void compressBitmap(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality, OutputStream outputStream) throws MonitoringException {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // A recycled bitmap short-circuits to false without calling compress. It is then
            // reported through the null-cause exception below, not as a platform error.
            result = Boolean.valueOf(!bitmap.isRecycled() && bitmap.compress(compressFormat, quality, outputStream));
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        Object obj = result;
        // A throwable caught above is unwrapped here and becomes the cause of the
        // MonitoringException.
        Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (failure != null) {
            throw new MonitoringException(failure);
        }
        ResultKt.throwOnFailure(obj);
        // Reached only with a Boolean result; false, whether compress returned it or the bitmap
        // was recycled, raises a MonitoringException with no cause.
        if ((Boolean) (!((Boolean) obj).booleanValue() ? null : obj) == null) {
            throw new MonitoringException(null);
        }
    }
}
