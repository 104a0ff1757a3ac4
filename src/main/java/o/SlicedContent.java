package o;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import java.util.Objects;

/**
 * The push templates' click intents: a tap opens the push's deep link (wzrk_dl) in the app when it
 * has one, else, for a launching intent, the app's launcher screen; the push's extras go along.
 * Each notification and intent kind gets its own request code, so their extras don't overwrite
 * each other.
 */
public final class SlicedContent {
    private SlicedContent() {
    }

    public static PendingIntent getPendingIntent(Context context, int notificationId, Bundle extras, boolean launch,
            int identifier, TemplateRenderer renderer) {
        String deepLink = extras.getString("wzrk_dl");
        Intent intent;
        if (deepLink != null && deepLink.length() > 0) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.getPackageName());
        } else if (launch) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            intent = null;
        }
        if (intent == null) {
            return null;
        }
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, Objects.hash(notificationId, identifier), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
