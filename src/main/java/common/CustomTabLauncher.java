package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

/**
 * Builds a dialog URI once and opens it in a Custom Tab, reporting failures through CrashGuard
 * instead of throwing.
 */
public class CustomTabLauncher {
    public static final UrlBuilder URL_BUILDER = new UrlBuilder((byte) 0);
    private Uri url;

    public CustomTabLauncher(String action, Bundle bundle) {
        RuntimeChecks.checkNotNull((Object) action, "action");
        // A null bundle is replaced by an empty one, so buildUri always gets a non-null bundle.
        this.url = UrlBuilder.buildUri(action, bundle == null ? new Bundle() : bundle);
    }

    protected final void setUrl(Uri uri) {
        // Once CrashGuard reports this instance as crashing, the call does nothing.
        if (!CrashGuard.isCrashing(this)) {
            try {
                RuntimeChecks.checkNotNull(uri, "<set-?>");
                this.url = uri;
            } catch (Throwable e) {
                CrashGuard.handleThrowable(e, this);
            }
        }
    }

    /**
     * Returns true only if some activity accepted the URL; a missing browser gives false.
     */
    public final boolean launch(Activity activity, String packageName) {
        if (CrashGuard.isCrashing(this)) {
            return false;
        }
        try {
            RuntimeChecks.checkNotNull((Object) activity, "activity");
            CustomTabsIntent[] intents = new CustomTabsIntent[1];
            CustomTabSessionHolder.Companion companion = CustomTabSessionHolder.COMPANION;
            CustomTabsSession session = CustomTabSessionHolder.Companion.getSession();
            CustomTabsIntent intent = new CustomTabsIntent.Builder(session).build();
            // Restricts the intent to the given package; with null, any browser may handle it.
            intent.intent.setPackage(packageName);
            intents[0] = intent;
            // Tries each candidate in turn and moves to the next on ActivityNotFoundException.
            for (CustomTabsIntent candidate : intents) {
                try {
                    candidate.launchUrl(activity, this.url);
                    return true;
                } catch (ActivityNotFoundException ignored) {
                }
            }
            return false;
        } catch (Throwable e) {
            CrashGuard.handleThrowable(e, this);
            return false;
        }
    }

    public static final class UrlBuilder {
        private UrlBuilder() {
        }

        public static Uri buildUri(String action, Bundle bundle) {
            RuntimeChecks.checkNotNull((Object) action, "action");
            UriUtils uriUtils = UriUtils.INSTANCE;
            DialogEndpoint dialogEndpoint = DialogEndpoint.INSTANCE;
            // Path is base path, then "dialog", then the action, joined by '/'; for example base
            // "v1" with action "share" gives "v1/dialog/share".
            return UriUtils.createUri(DialogEndpoint.getAuthority(), SdkPaths.INSTANCE.getBasePath() + '/' + "dialog" + '/' + action, bundle);
        }

        public UrlBuilder(byte b) {
            this();
        }
    }
}
