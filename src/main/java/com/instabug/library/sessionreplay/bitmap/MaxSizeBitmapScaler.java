/*
 * Downscales a bitmap to a size derived from its own dimensions and a configured floor. scale
 * hands the source width and height to calculateTargetSize and feeds the resulting pair to
 * Bitmap.createScaledBitmap with filtering enabled.
 */
package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import kotlin.Pair;

import kotlin.TuplesKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MaxSizeBitmapScaler implements BitmapScaler {
    /**
     * Floor for the quarter-size rule; when a quarter would fall below it, the shorter side is
     * sized to exactly this value instead.
     */
    private final int maxSize;

    public MaxSizeBitmapScaler(int size) {
        this.maxSize = size;
    }

    // Default-arguments constructor: bit 1 of the mask selects 400 as the size.
    public MaxSizeBitmapScaler(int size, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 400 : size);
    }

    @Override // com.instabug.library.sessionreplay.bitmap.BitmapScaler
    public Bitmap scale(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Pair targetSize = calculateTargetSize(bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, ((Number) targetSize.getFirst()).intValue(), ((Number) targetSize.getSecond()).intValue(), true);
        Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(bitma…st, newSize.second, true)");
        return scaled;
    }

    // Uses a quarter of each side, unless either quarter falls below maxSize; then a factor based on maxSize is applied.
    private final Pair calculateTargetSize(int width, int height) {
        double fullWidth = width;
        double targetWidth = fullWidth * 0.25;
        double fullHeight = height;
        double targetHeight = 0.25 * fullHeight;
        double limit = this.maxSize;
        // Example with maxSize 400: 1080x2340 gives quarters 270x585; 270 < 400, so factor =
        // 400/1080 and the result is 400x866. A 2000x4000 source keeps its quarters, 500x1000. A
        // source whose shorter side is under maxSize gets a factor above 1 and is enlarged.
        if (targetWidth < limit || targetHeight < limit) {
            double factor = limit / RangesKt.coerceAtMost(width, height);
            targetWidth = fullWidth * factor;
            targetHeight = fullHeight * factor;
        }
        // The int casts truncate, so 866.67 becomes 866.
        return TuplesKt.to((int) targetWidth, (int) targetHeight);
    }
}
