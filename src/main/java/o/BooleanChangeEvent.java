/*
 * Carries one boolean for a React Native view. When dispatched, it sends the boolean to JavaScript
 * as a topChange event whose payload map holds the view tag under target and the boolean under
 * value.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class BooleanChangeEvent extends Event<BooleanChangeEvent> {
    private final boolean value;

    public BooleanChangeEvent(int viewTag, boolean value) {
        super(viewTag);
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }

    private WritableMap serializeEventData() {
        WritableMap createMap = Arguments.createMap();
        createMap.putInt("target", getViewTag());
        createMap.putBoolean("value", getValue());
        return createMap;
    }

    @Override
    public String getEventName() {
        return "topChange";
    }

    @Override
    public short getCoalescingKey() {
        // Every instance returns the same constant key, so the dispatcher cannot tell apart events
        // of this name for one view when it coalesces them.
        return 0;
    }
}
