/*
 * A callback that receives a redirect Uri together with its interactive request record and a
 * Context.
 */
package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface RedirectHandler {
    void handleRedirect(Context context, InteractiveRequestRecord record, Uri uri);
}
