package o;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A status store kept in the shared preferences file named by its status key. The last two
 * constructor arguments are a Kotlin default-arguments call's: mask bit 4 leaves the mode at its
 * default, 0 (Context.MODE_PRIVATE).
 */
public class StatusStorage {
    protected final SharedPreferences preferences;

    public StatusStorage(Context context, String statusKey, int mode, int defaultsMask) {
        this.preferences = context.getSharedPreferences(statusKey, (defaultsMask & 4) != 0 ? Context.MODE_PRIVATE : mode);
    }
}
