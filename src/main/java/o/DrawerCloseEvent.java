/*
 * React Native UI event for a drawer closing, sent to JavaScript as topDrawerClose to the view
 * identified by the surface and view tags.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class DrawerCloseEvent extends Event<DrawerCloseEvent> {
    public DrawerCloseEvent(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }

    @Override
    public String getEventName() {
        return "topDrawerClose";
    }

    @Override
    public WritableMap getEventData() {
        // The payload is an empty map; the event name alone carries the signal.
        return Arguments.createMap();
    }
}
