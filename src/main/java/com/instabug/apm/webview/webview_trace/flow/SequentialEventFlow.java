/*
 * Tracks one start-to-end sequence of WebView events with a byte state machine and keeps the event
 * that started it. A type 4 event arms the flow (state 2), and a type 0 start while armed moves it
 * to state 3 and keeps a copy of the start event. A type 5 end that is an unpinned FlagEvent then
 * completes it (state 4), and pollEvent returns the kept copy. State 0 is the initial value and
 * state 1 the value after resetState; most unexpected orders fall back to state 1 and drop the
 * kept event.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.FlagEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class SequentialEventFlow implements EventFlow {
    public static final Companion companion = new Companion(null);
    private WebViewEvent currentEvent;
    private byte state;

    /**
     * From state 0 the start is ignored after a reset. From 2 it moves to 3, and from 1, 3 or 4 it
     * jumps straight to 4. In both of those cases the copy is kept and false is returned, so a
     * CompositeEventFlow stops passing this event on.
     */
    private final boolean handleStartEvent(WebViewEvent event) {
        byte current = this.state;
        if (current == 2) {
            current = 3;
        } else if (current == 0) {
            resetState();
            return true;
        } else {
            current = 4;
        }
        this.state = (byte) current;
        this.currentEvent = event.copyWith(Boolean.TRUE);
        return false;
    }

    private final boolean handleEndEvent(WebViewEvent event) {
        // For example, events of types 4, then 0, then a type 5 unpinned FlagEvent leave state 4.
        // A pinned FlagEvent, or any other type 5 event, resets instead.
        if (this.state != 3 || !isIncompleteEvent(event)) {
            resetState();
            return true;
        }
        this.state = (byte) 4;
        return false;
    }

    @Override
    public boolean isComplete() {
        return this.state == 4;
    }

    @Override
    public WebViewEvent pollEvent() {
        WebViewEvent webViewEvent = this.currentEvent;
        if (webViewEvent == null || !isComplete()) {
            return null;
        }
        return webViewEvent;
    }

    private final boolean isIncompleteEvent(WebViewEvent event) {
        return (event instanceof FlagEvent) && !((FlagEvent) event).isPinned();
    }

    private final boolean handleOtherEvent() {
        byte current = this.state;
        // Types 1–3 and unknown types leave an armed or started sequence alone but reset states 0,
        // 1 and 4. A completed event is therefore lost if such an event arrives before it is
        // polled.
        if (current == 2 || current == 3) {
            return true;
        }
        resetState();
        return true;
    }

    private final boolean handleResetEvent() {
        this.state = (byte) 2;
        this.currentEvent = null;
        return true;
    }

    @Override
    public boolean process(WebViewEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event.getType()) {
            case 0:
                return handleStartEvent(event);
            case 1:
            case 2:
            case 3:
            default:
                return handleOtherEvent();
            case 4:
                return handleResetEvent();
            case 5:
                return handleEndEvent(event);
        }
    }

    private final void resetState() {
        this.state = (byte) 1;
        this.currentEvent = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
