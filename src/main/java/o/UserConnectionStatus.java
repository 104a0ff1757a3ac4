/*
 * Pairs a user guid with a SocialHelper.ConnectionStatus, so a holder can update a user's status
 * in place without building a new object. With no equals or hashCode, two instances compare by
 * identity only.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.app.dream11.social.SocialHelper;

/**
 * userGuid is fixed at construction, while connectionStatus can be replaced later. Both are
 * checked when set.
 */
public final class UserConnectionStatus {
    private SocialHelper.ConnectionStatus connectionStatus;
    private final String userGuid;

    public UserConnectionStatus(String userGuid, SocialHelper.ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNullParameter(userGuid, "userGuid");
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        this.userGuid = userGuid;
        this.connectionStatus = connectionStatus;
    }

    public final SocialHelper.ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }

    public final void setConnectionStatus(SocialHelper.ConnectionStatus connectionStatus) {
        // A null status throws at this check before the field is written, so the previous status
        // stays in place.
        Intrinsics.checkNotNullParameter(connectionStatus, "<set-?>");
        this.connectionStatus = connectionStatus;
    }

    public final String getUserGuid() {
        return this.userGuid;
    }
}
