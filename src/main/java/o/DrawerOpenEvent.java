/*
 * React Native event fired for a view when a drawer opens. It is keyed by surface and view id, and
 * its name is fixed.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

/**
 * Event dispatched when the drawer opens.
 */
public class DrawerOpenEvent extends Event<DrawerOpenEvent> {

  public DrawerOpenEvent(int surfaceId, int viewId) {
    super(surfaceId, viewId);
  }

  @Override
  public String getEventName() {
    return "topDrawerOpen";
  }

  @Override
  public WritableMap getEventData() {
    // The payload is a fresh empty map, so JS listeners get only the event name and the target
    // view.
    return Arguments.createMap();
  }
}
