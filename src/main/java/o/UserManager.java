package o;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import android.content.Context;

import app.SdkPreferences;

/** The user and device that the engagement SDK's events are sent for. */
public class UserManager {
    private String userId = "";
    private String deviceId = "";
    private String refId = "";
    private final Map<String, String> attributes = new HashMap<>();

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    /** Reads the stored user, and the device id (made once and stored), when none is in memory. */
    public void init(Context context) {
        if (userId.isEmpty()) userId = SdkPreferences.readString(context, "userId", "");
        if (deviceId.isEmpty()) {
            deviceId = SdkPreferences.readString(context, "deviceId", "");
            if (deviceId.isEmpty()) {
                deviceId = UUID.randomUUID().toString();
                SdkPreferences.saveString(context, "deviceId", deviceId);
            }
        }
    }

    public boolean isCurrentUser(String userId) {
        return this.userId.equals(userId);
    }

    public String getRefId() {
        return refId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId == null ? "" : deviceId;
    }

    /** The user's attributes by name, read by the {{user.name}} variables of a flow's texts. */
    public Map<String, String> getAttributes() {
        return attributes;
    }
}
