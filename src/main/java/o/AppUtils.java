package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bumptech.glide.Glide;

/** Screens the app hands over to other apps. */
public final class AppUtils {
    private AppUtils() {
    }

    /** Opens the page in an app of the user's choice (a browser), under the given title. */
    public static void openWebPage(Activity activity, String title, String url) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /** Loads the image at the url into the image cache ahead of its screen; no url, nothing. */
    public static void cacheUrl(Context context, String url) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).preload();
        }
    }

    /** Whether the analytics switch is on; an unknown (null) switch counts as off. */
    public static boolean isEnabled(Boolean info) {
        return Boolean.TRUE.equals(info);
    }

    /** Whether a push's intent carries its deep link (the push SDK's "wzrk_dl" extra). */
    public static boolean hasDeepLink(Intent intent) {
        return !isEmpty(getDeepLink(intent));
    }

    /** The deep link a push's intent carries; null when it has none. */
    public static String getDeepLink(Intent intent) {
        return intent.getExtras() == null ? null : intent.getExtras().getString("wzrk_dl");
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
