/*
 * Builds ACTION_SEND intents aimed at one package with a given MIME type; the $default variant
 * chooses "text/plain" from a bit mask.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

public final class ShareIntents {

    /**
     * With bit 2 of mask set, the type is "text/plain"; otherwise the given mimeType is used.
     */
    public static Intent createShareIntent$default(String applicationPackage, String mimeType, int mask) {
        return createShareIntent(applicationPackage, (mask & 2) != 0 ? "text/plain" : mimeType);
    }

    public static final Intent createShareIntent(String applicationPackage, String mimeType) {
        Intrinsics.checkNotNull(applicationPackage, "applicationPackage");
        Intrinsics.checkNotNull(mimeType, "mimeType");
        Intent it = new Intent();
        it.setAction("android.intent.action.SEND");
        it.setType(mimeType);
        // Setting the package limits delivery to that one app, and no extras are added, so callers
        // attach the shared content themselves.
        it.setPackage(applicationPackage);
        return it;
    }
}
