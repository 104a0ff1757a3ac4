package common;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

/** Hands a refreshed push token to the consumers the app registers it with besides chat and CleverTap. */
public class PushTokenHandler {
    private final Context context;

    public PushTokenHandler(Context context) {
        this.context = context;
    }

    /** AppsFlyer measures uninstalls through the token. */
    public void onTokenRefreshed(String token) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token);
    }
}
