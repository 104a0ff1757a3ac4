/*
 * Public wrappers over private helpers that make layout params square, read their width, and pick
 * an int between the two ends of a pair.
 */
package o;

import android.view.ViewGroup;

import kotlin.Pair;

public final class LayoutSizeHelper {
    public static final void updateSize(final ViewGroup.LayoutParams layoutParams, final int n) {
        setSize(layoutParams, n);
    }
    public static final int interpolatePair(final Pair pair, final float n) {
        return interpolate(pair, n);
    }
    public static final int widthOf(final ViewGroup.LayoutParams layoutParams) {
        return getSize(layoutParams);
    }
    private static final void setSize(final ViewGroup.LayoutParams layoutParams , final int n) {
        layoutParams.width = n;
        layoutParams.height = n;
    }
    private static final int interpolate(final Pair<Integer, Integer> pair, final float n) {
        return lerp(pair.getFirst(),pair.getSecond(),n);
    }
    private static final int lerp(final int n, final int n2, final float n3) {
        // The difference is scaled and then truncated toward zero. lerp(10, 20, 0.25f) gives 10 +
        // (int) 2.5 = 12. A factor outside 0..1 goes past the ends.
        return n + (int) ((n2 - n) * n3);
    }
    private static final int getSize(final ViewGroup.LayoutParams layoutParams) {
        return layoutParams.width;
    }
}
