/*
 * A React Native UI event reporting a text selection range for the view given by surfaceId and
 * viewTag. getEventData nests start and end inside a "selection" map, and the event is sent under
 * the name "topSelectionChange".
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class SelectionChangeEvent extends Event<SelectionChangeEvent> {

    private int start;
    private int end;

    public SelectionChangeEvent(int surfaceId, int viewTag, int start, int end) {
        super(surfaceId, viewTag);
        this.start = start;
        this.end = end;
    }

    @Override
    public WritableMap getEventData() {
        WritableMap event = Arguments.createMap();
        WritableMap selection = Arguments.createMap();
        selection.putInt("end", end);
        selection.putInt("start", start);
        event.putMap("selection", selection);
        return event;
    }


    @Override
    public String getEventName() {
        return "topSelectionChange";
    }
}
