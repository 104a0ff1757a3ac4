/*
 * Setter contract for a swipe-to-refresh View subtype. Each method applies one property to the
 * given view: colors arrive as a React Native ReadableArray, and the others cover enabled state,
 * refreshing flags, progress background, offset and size.
 */
package common;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

public interface SwipeRefreshDelegate<T extends View> {
    void setColors(T view, ReadableArray colors);

    void setEnabled(T view, boolean value);

    void setNativeRefreshing(T view, boolean value);

    void setProgressBackgroundColor(T view, Integer color);

    void setProgressViewOffset(T view, float offset);

    void setRefreshing(T view, boolean value);

    void setSize(T view, String size);
}
