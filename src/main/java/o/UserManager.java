package o;

import java.util.HashMap;
import java.util.Map;

/** The user and device that the engagement SDK's events are sent for. */
public class UserManager {
    private String userId = "";
    private String deviceId = "";
    private final Map<String, String> attributes = new HashMap<>();

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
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
