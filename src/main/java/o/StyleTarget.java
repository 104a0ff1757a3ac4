package o;

import android.content.Context;

/** What a style item is applied to. */
public interface StyleTarget {
    void applyStyle(Context context, Object item);
}
