package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

/**
 * Status data access
 */
public final class StatusData extends StatusStorage {

    /**
     * Constructor
     *
     * @param context   retrieved context
     * @param statusKey key of the status
     */
    public StatusData(Context context, String statusKey) {
        // Superclass arguments are passed before the null checks, so a null context or key reaches
        // the superclass before being rejected here.
        super(context, statusKey, 0, 4);
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(statusKey, "statusKey");
    }
}
