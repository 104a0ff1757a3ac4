/*
 * Analytics event for a disconnect, reporting a fixed event name and the screen name's value.
 * Equality, hash and text form are based only on the screen name.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class SendbirdDisconnectedEvent implements AnalyticsEvent {
    private final ScreenNameString screenName;

    public SendbirdDisconnectedEvent(ScreenNameString _screenName) {
        Intrinsics.checkNotNullParameter(_screenName, "_screenName");
        this.screenName = _screenName;
    }

    @Override
    public Map<String, Object> getProperties() {
        // Each call returns a new map holding two entries.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "SendbirdDisconnected");
        map.put("ScreenName", this.screenName.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendbirdDisconnectedEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenName, ((SendbirdDisconnectedEvent) other).screenName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constructor's null check means the screen name is never null here.
        return this.screenName.hashCode();
    }

    @Override
    public String toString() {
        return "SendbirdDisconnected(_screenName=" + this.screenName + ')';
    }
}
