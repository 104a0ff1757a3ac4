/*
 * Reports completion from the order of WebView event types alone and never holds an event. Types
 * 0–3 set state 0 through markActive, and type 6 sets state 1 through markIdle. Type 7 moves to
 * state 2, the complete state, from any state but 0, while types 4, 5 and unknown types return to
 * 0 except from state 1. For example, the sequence 6, 4, 7 ends complete, while 6, 0, 7 does not.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class StateEventFlow implements EventFlow {
    public static final Companion companion = new Companion(null);

    private byte state;

    @Override
    public boolean isComplete() {
        return this.state == 2;
    }

    @Override
    public boolean process(WebViewEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event.getType()) {
            case 0:
            case 1:
            case 2:
            case 3:
                markActive();
                break;
            case 4:
            case 5:
            default:
                resetIfNotIdle();
                break;
            case 6:
                markIdle();
                break;
            case 7:
                markPending();
                break;
        }
        // Always accepts, so this flow never stops a CompositeEventFlow from passing an event to
        // later flows.
        return true;
    }

    private final void resetIfNotIdle() {
        if (this.state != 1) {
            markActive();
        }
    }

    private final void markPending() {
        if (this.state != 0) {
            this.state = (byte) 2;
        }
    }

    private final void markIdle() {
        this.state = (byte) 1;
    }

    private final void markActive() {
        this.state = (byte) 0;
    }

    @Override
    public WebViewEvent pollEvent() {
        // Has no event to give, so CompositeEventFlow.pollEvent always skips it.
        return null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
