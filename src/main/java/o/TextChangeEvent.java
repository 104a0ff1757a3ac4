/*
 * React Native topChange event carrying an input's current text, an event count and the view tag
 * as target.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

/**
 * Event emitted when text changes.
 */
public class TextChangeEvent extends Event<TextChangeEvent> {

  private String text;
  /**
   * The count is supplied by the caller and sent unchanged; nothing here increments it.
   */
  private int eventCount;

  public TextChangeEvent(
      int surfaceId,
      int viewId,
      String text,
      int eventCount
  ) {
    super(surfaceId, viewId);
    this.text = text;
    this.eventCount = eventCount;
  }

  @Override
  public String getEventName() {
    return "topChange";
  }

  /**
   * canCoalesce is not overridden here, unlike the end-editing event, so the base Event's
   * coalescing rule applies.
   */
  @Override
  public WritableMap getEventData() {
    WritableMap eventData = Arguments.createMap();
    eventData.putString("text", text);
    eventData.putInt("eventCount", eventCount);
    eventData.putInt("target", getViewTag());

    return eventData;
  }
}
