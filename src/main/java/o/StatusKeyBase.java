package o;

import android.content.Context;

/**
 * StatusStorage under the name StatusKeyItem extends.
 */
public class StatusKeyBase extends StatusStorage {
    public StatusKeyBase(Context context, String statusKey, int mode, int defaultsMask) {
        super(context, statusKey, mode, defaultsMask);
    }
}
