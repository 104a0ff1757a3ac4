/*
 * Connects CleverTap push templates to a notification handler contract. Rendering hands the bundle
 * to a TemplateRenderer through the CleverTap instance for the bundle's account. Action clicks
 * dismiss the notification, first scheduling a reminder for reminder actions.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.pushnotification.PushNotificationUtil;

public class PushTemplateNotificationHandler implements addToolbarItem {
    @Override
    public boolean handleStrings(Context context, String str, String str2) {
        return true;
    }

    @Override
    public boolean renderNotification(Context context, Bundle bundle, String str) {
        try {
            // Every failure, errors included, is reported through onRenderError and swallowed;
            // true is returned either way.
            UiVersions$Style.onRenderStart();
            TemplateRenderer templateRenderer = new TemplateRenderer(context, bundle);
            ((CleverTapAPI) CleverTapAPI.getGlobalInstance(context, PushNotificationUtil.getAccountIdFromNotificationBundle(bundle))).renderPushNotification(templateRenderer, context, bundle);
        } catch (Throwable e) {
            UiVersions$Style.onRenderError();
        }
        return true;
    }

    @Override
    public boolean handleActionClick(Context context, Bundle bundle, int notificationId) {
        String actionId = bundle.getString("actionId");
        String dismissOnClick = bundle.getString("pt_dismiss_on_click");
        CleverTapInstanceConfig config = (CleverTapInstanceConfig) bundle.getParcelable("config");
        // Only a pt_dismiss_on_click of "true" in any letter case is handled; otherwise false
        // leaves the click to the caller. For example, "TRUE" with actionId "remind_10" schedules
        // a reminder and then cancels the notification.
        if (dismissOnClick == null || !dismissOnClick.equalsIgnoreCase("true")) {
            return false;
        }
        if (actionId != null && actionId.contains("remind")) {
            VersionUtils.scheduleReminder(context, config, bundle);
        }
        VersionUtils.cancelNotification(context, notificationId);
        return true;
    }
}
