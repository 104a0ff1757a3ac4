/*
 * A React Native UI event reporting submitted text for one view, sent as "topSubmitEditing" with
 * the view tag as "target" and the text.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class SubmitEditingEvent extends Event<SubmitEditingEvent> {

    private String text;

    /**
     * Never merged with another queued event, so each submission is delivered separately.
     */
    @Override
    public boolean canCoalesce() {
        return false;
    }

    public SubmitEditingEvent(int surfaceId, int viewTag, String text) {
        super(surfaceId, viewTag);
        this.text = text;
    }

    @Override
    public WritableMap getEventData() {
        WritableMap event = Arguments.createMap();
        event.putInt("target", getViewTag());
        event.putString("text", text);
        return event;
    }

    @Override
    public String getEventName() {
        return "topSubmitEditing";
    }
}
