/*
 * React Native click event that is never merged with other events, so each tap reaches JavaScript
 * as "topClick" with an empty payload.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class ClickEvent extends Event<ClickEvent> {
    public boolean canCoalesce() {
        return false;
    }

    public ClickEvent(int viewId, int surfaceId) {
        super(viewId, surfaceId);
    }

    public String getEventName() {
        return "topClick";
    }

    public WritableMap getEventData() {
        return Arguments.createMap();
    }
}
