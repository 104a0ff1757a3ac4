/*
 * React Native event that reports an input's final text when editing ends, sent as topEndEditing
 * with the view tag as target.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

/**
 * Event emitted when text editing ends.
 */
public class EndEditingEvent extends Event<EndEditingEvent> {

  private String text;

  public EndEditingEvent(
      int surfaceId,
      int viewId,
      String text
  ) {
    super(surfaceId, viewId);
    this.text = text;
  }

  @Override
  public String getEventName() {
    return "topEndEditing";
  }

  @Override
  public boolean canCoalesce() {
    // Coalescing is turned off so every end-of-editing event is delivered and none is merged into
    // a later one.
    return false;
  }

  @Override
  public WritableMap getEventData() {
    WritableMap eventData = Arguments.createMap();
    eventData.putInt("target", getViewTag());
    eventData.putString("text", text);
    return eventData;
  }
}
