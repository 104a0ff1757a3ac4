// Stand-in for react-native-gesture-handler's GestureHandler (served by npm only, not Maven), with
// the members the app's handlers (o.GestureTapHandler, o.LongPressHandler) call, under the names they
// call them: a state machine that takes touch events and moves through the gesture states. No
// orchestrator or React view drives it here; handle() hands it one event at a time. o.ScaleHandler
// calls the same members under their own names (getState, begin, activate ...), which lead to them.
package com.swmansion.gesturehandler.core;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public abstract class GestureHandler<T extends GestureHandler<T>> {
    public static final int STATE_UNDETERMINED = 0;
    public static final int STATE_FAILED = 1;
    public static final int STATE_BEGAN = 2;
    public static final int STATE_CANCELLED = 3;
    public static final int STATE_ACTIVE = 4;
    public static final int STATE_END = 5;

    private int state = STATE_UNDETERMINED;
    private boolean shouldCancelWhenOutside;
    private View view;

    /** Attaches the handler to the view whose touches it gets. */
    public final void prepare(View view) {
        this.view = view;
    }

    public final View getView() {
        return view;
    }

    /** With no orchestrator, events already come in the view's own coordinates. */
    public final PointF transformPoint(PointF point) {
        return point;
    }

    /** Hands one touch event to the handler; a finished gesture is reset first, as a new one starts. */
    public final void handle(MotionEvent event) {
        if (state == STATE_FAILED || state == STATE_CANCELLED || state == STATE_END) {
            state = STATE_UNDETERMINED;
            Instrument();
        }
        valueOf(event, event);
    }

    /** The gesture's state: one of the STATE_ constants. */
    public final int close() {
        return state;
    }

    public final int getState() {
        return state;
    }

    public final T setShouldCancelWhenOutside(boolean shouldCancelWhenOutside) {
        return InstrumentAction(shouldCancelWhenOutside);
    }

    public final void begin() {
        values();
    }

    public final void fail() {
        BuildConfig();
    }

    public final void end() {
        NodeInfo();
    }

    public final void activate() {
        activate(false);
    }

    public void activate(boolean force) {
        invoke(force);
    }

    public final boolean getShouldCancelWhenOutside() {
        return shouldCancelWhenOutside;
    }

    /** Sets whether the gesture is cancelled when the touch leaves the view. */
    @SuppressWarnings("unchecked")
    public final T InstrumentAction(boolean shouldCancelWhenOutside) {
        this.shouldCancelWhenOutside = shouldCancelWhenOutside;
        return (T) this;
    }

    /** Begins the gesture: undetermined turns began. */
    public final void values() {
        if (state == STATE_UNDETERMINED) {
            moveToState(STATE_BEGAN);
        }
    }

    /** Fails the gesture unless it is already over. */
    public final void BuildConfig() {
        if (state == STATE_ACTIVE || state == STATE_UNDETERMINED || state == STATE_BEGAN) {
            moveToState(STATE_FAILED);
        }
    }

    /** Cancels the gesture unless it is already over; the handler's cancel hook runs first. */
    public final void cancel() {
        if (state == STATE_ACTIVE || state == STATE_UNDETERMINED || state == STATE_BEGAN) {
            $values();
            moveToState(STATE_CANCELLED);
        }
    }

    /** Activates the gesture (without forcing). */
    public final void ag$a() {
        invoke(false);
    }

    /** Activates the gesture from undetermined or began (from any state but active when forced). */
    public void invoke(boolean force) {
        if (state == STATE_UNDETERMINED || state == STATE_BEGAN || (force && state != STATE_ACTIVE)) {
            moveToState(STATE_ACTIVE);
        }
    }

    /** Ends an active or begun gesture. */
    public final void NodeInfo() {
        if (state == STATE_BEGAN || state == STATE_ACTIVE) {
            moveToState(STATE_END);
        }
    }

    /** Restores the handler's settings to their defaults. */
    public void valueOf() {
        shouldCancelWhenOutside = false;
    }

    /** Takes one event of the gesture (event and its source event). */
    public void valueOf(MotionEvent event, MotionEvent sourceEvent) {
        onHandle(event, sourceEvent);
    }

    public void onHandle(MotionEvent event, MotionEvent sourceEvent) {
    }

    public void onReset() {
    }

    public void resetProgress() {
    }

    /** Called when the gesture is cancelled. */
    public void $values() {
    }

    /** Called when a finished gesture is reset for the next one. */
    public void Instrument() {
        onReset();
    }

    private void moveToState(int newState) {
        state = newState;
    }
}
