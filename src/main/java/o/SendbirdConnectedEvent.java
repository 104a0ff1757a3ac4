/*
 * Analytics event whose properties are a fixed event name plus the screen name's value. Equality,
 * hash and text form all depend only on the screen name.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class SendbirdConnectedEvent implements AnalyticsEvent {
    private final ScreenNameString screenName;

    public SendbirdConnectedEvent(ScreenNameString _screenName) {
        Intrinsics.checkNotNullParameter(_screenName, "_screenName");
        this.screenName = _screenName;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so callers may change it freely.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "SendbirdConnected");
        map.put("ScreenName", this.screenName.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendbirdConnectedEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenName, ((SendbirdConnectedEvent) other).screenName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The screen name cannot be null here, because the constructor rejects null.
        return this.screenName.hashCode();
    }

    @Override
    public String toString() {
        return "SendbirdConnected(_screenName=" + this.screenName + ')';
    }
}
