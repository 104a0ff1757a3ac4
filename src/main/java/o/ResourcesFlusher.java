package o;

import com.app.dream11.social.SocialHelper;

/**
 * userGuid is fixed at construction, while connectionStatus can be replaced later. Both are
 * checked when set.
 */
public final class ResourcesFlusher {
    private SocialHelper.ConnectionStatus connectionStatus;
    private final String userGuid;

    public ResourcesFlusher(String userGuid, SocialHelper.ConnectionStatus connectionStatus) {
        onRelease.valueOf(userGuid, "userGuid");
        onRelease.valueOf(connectionStatus, "connectionStatus");
        this.userGuid = userGuid;
        this.connectionStatus = connectionStatus;
    }

    public final SocialHelper.ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }

    public final void setConnectionStatus(SocialHelper.ConnectionStatus connectionStatus) {
        onRelease.valueOf(connectionStatus, "<set-?>");
        this.connectionStatus = connectionStatus;
    }

    public final String getUserGuid() {
        return this.userGuid;
    }
}
