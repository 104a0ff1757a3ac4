package o;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

/** Told when the web cookies are removed at logout; writes the removal to storage at once. */
public final class CookieRemovalCallback implements ValueCallback<Boolean> {
    @Override
    public void onReceiveValue(Boolean removed) {
        CookieManager.getInstance().flush();
    }
}
