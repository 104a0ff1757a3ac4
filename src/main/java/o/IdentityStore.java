/*
 * Keeps the current user id, device id and push token in memory, backed by SdkPreferences. load
 * restores the saved user id. setUserId with a non-empty id saves it and rotates the device id
 * when it replaces a different saved user. A 12-character device id is created once and persisted,
 * and getIdentifier prefers the user id over it. setFcmToken must precede refreshFcmToken.
 */
package o;

import android.content.Context;

import app.SdkPreferences;

public class IdentityStore {
    public String userId = "";
    public String deviceId = "";
    public String fcmToken = "";

    public void refreshFcmToken(Context context) {
        String savedToken = SdkPreferences.readString(context, "fcmToken", "");
        // The token is registered only when it is non-empty and differs from the saved one; this
        // method never writes the token to preferences.
        if (!fcmToken.isEmpty() && (savedToken.isEmpty() || !savedToken.equals(fcmToken))) {
            PlotlineApi.registerPushToken(context, fcmToken, "fcm");
        }
    }

    public void setUserId(Context context, String userId) {
        String savedUserId = SdkPreferences.readString(context, "userId", "");
        if (userId.isEmpty()) {
            this.userId = savedUserId;
        } else {
            this.userId = userId;
            SdkPreferences.saveString(context, "userId", userId);
            // Replacing a different saved user rotates the device id, and the read below then
            // picks up the new value.
            if (!savedUserId.isEmpty() && !savedUserId.equals(this.userId)) {
                resetDeviceId(context);
            }
        }
        this.deviceId = SdkPreferences.readString(context, "deviceId", "");
        if (this.deviceId.isEmpty()) {
            this.deviceId = ViewUtils.randomString(12);
            SdkPreferences.saveString(context, "deviceId", this.deviceId);
        }
        String locale = SdkPreferences.readString(context, "locale", "");
        if (!locale.isEmpty()) {
            SdkCore.getInstance().setLocale(locale);
        }
    }

    public void resetDeviceId(Context context) {
        this.deviceId = ViewUtils.randomString(12);
        SdkPreferences.saveString(context, "deviceId", this.deviceId);
    }

    public boolean matchesId(String id) {
        return id != null && (id.equals(this.userId) || id.equals(this.deviceId));
    }

    public void load(Context context) {
        setUserId(context, "");
    }

    public String getIdentifier() {
        return !getUserId().isEmpty() ? getUserId() : getDeviceId();
    }

    public String getUserId() {
        return this.userId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setFcmToken(String token) {
        this.fcmToken = token;
    }
}
