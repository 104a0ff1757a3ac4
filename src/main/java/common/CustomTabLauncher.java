/*
 * The constructor composes the URI from an action name and an optional bundle, subclasses may
 * replace it through setUrl, and launch opens whatever URI is current in a Custom Tab limited to a
 * given browser package. Both setUrl and launch first check whether CrashShieldHandler has marked
 * this instance as crashing, and if so they skip their work. The nested UrlBuilder holds the
 * static helper that joins the Graph API version, "dialog" and the action into the URI path.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.facebook.FacebookSdk;
import com.facebook.internal.ServerProtocol;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.CustomTabPrefetchHelper;

/**
 * Builds a dialog URI once and opens it in a Custom Tab, reporting failures through CrashShieldHandler
 * instead of throwing.
 */
public class CustomTabLauncher {
    /**
     * Shared instance made through the byte-taking constructor, because the no-argument
     * constructor is private.
     */
    public static final UrlBuilder URL_BUILDER = new UrlBuilder((byte) 0);
    private Uri url;

    public CustomTabLauncher(String action, Bundle bundle) {
        Intrinsics.checkNotNull(action, "action");
        // A null bundle is replaced by an empty one, so buildUri always receives a parameters
        // object.
        this.url = UrlBuilder.buildUri(action, bundle == null ? new Bundle() : bundle);
    }

    protected final void setUrl(Uri uri) {
        // Once CrashShieldHandler reports this instance as crashing, the call does nothing.
        if (!CrashShieldHandler.isObjectCrashing(this)) {
            try {
                // A null uri throws NullPointerException here; it is caught below and reported,
                // leaving the previous url in place.
                Intrinsics.checkNotNull(uri, "<set-?>");
                this.url = uri;
            } catch (Throwable e) {
                CrashShieldHandler.handleThrowable(e, this);
            }
        }
    }

    public final boolean launch(Activity activity, String packageName) {
        // A crashing-marked instance reports failure without trying to open anything.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            Intrinsics.checkNotNull(activity, "activity");
            CustomTabsIntent[] intents = new CustomTabsIntent[1];
            CustomTabPrefetchHelper.Companion companion = CustomTabPrefetchHelper.Companion;
            // The intent is built on the session CustomTabPrefetchHelper hands out.
            CustomTabsSession session = companion.getPreparedSessionOnce();
            CustomTabsIntent intent = new CustomTabsIntent.Builder(session).build();
            // Restricts the intent to the given browser package; if no activity in that package
            // can handle it, launchUrl throws ActivityNotFoundException.
            intent.intent.setPackage(packageName);
            intents[0] = intent;
            // Each candidate is tried in turn, and a missing activity moves on to the next; with
            // the single candidate here, that failure falls through to return false.
            for (CustomTabsIntent candidate : intents) {
                try {
                    candidate.launchUrl(activity, this.url);
                    return true;
                } catch (ActivityNotFoundException ignored) {
                }
            }
            return false;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
            return false;
        }
    }

    public static final class UrlBuilder {
        private UrlBuilder() {
        }

        public static Uri buildUri(String action, Bundle bundle) {
            Intrinsics.checkNotNull(action, "action");
            Utility uriUtils = Utility.INSTANCE;
            ServerProtocol dialogEndpoint = ServerProtocol.INSTANCE;
            // For action "share" the path becomes the Graph API version followed by
            // "/dialog/share", placed under the dialog authority with the bundle passed as
            // parameters.
            return Utility.buildUri(ServerProtocol.getDialogAuthority(), FacebookSdk.getGraphApiVersion() + '/' + "dialog" + '/' + action, bundle);
        }

        /**
         * The byte argument is ignored; this constructor only delegates to the private one.
         */
        public UrlBuilder(byte b) {
            this();
        }
    }
}
