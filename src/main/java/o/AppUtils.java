package o;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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

    /** Whether the analytics switch is on; an unknown (null) switch counts as off. */
    public static boolean isEnabled(Boolean info) {
        return Boolean.TRUE.equals(info);
    }
}
