/*
 * Combines several EventFlow instances into one, in list order. process feeds an event to each
 * flow until one rejects it, isComplete reports whether any flow has completed, and pollEvent
 * returns the event of the first flow that has one. The list reference is stored as given, so
 * later changes to the caller's list are seen here.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class CompositeEventFlow implements EventFlow {
    private List flows;

    @Override
    public boolean isComplete() {
        List flowList = this.flows;
        // An empty list is never complete. Otherwise the loop returns true at the first complete
        // flow and false when none is complete.
        if (!(flowList instanceof Collection) || !flowList.isEmpty()) {
            Iterator iterator = flowList.iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!((EventFlow) iterator.next()).isComplete());
            return true;
        }
        return false;
    }

    @Override
    public boolean process(WebViewEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int size = this.flows.size();
        boolean result = true;
        // stops at the first flow that rejects the event
        for (int i = 0; i < size; i++) {
            // Flows after a rejecting one never see the event. An empty list returns true.
            result = ((EventFlow) this.flows.get(i)).process(event);
            if (!result) {
                break;
            }
        }
        return result;
    }

    public CompositeEventFlow(List flows) {
        Intrinsics.checkNotNullParameter(flows, "flows");
        this.flows = flows;
    }

    @Override
    public WebViewEvent pollEvent() {
        Iterator iterator = this.flows.iterator();
        Object obj;
        WebViewEvent webViewEvent = null;
        do {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                obj = null;
                break;
            }
            obj = iterator.next();
            // The chosen flow's pollEvent runs again below, and that second result is returned.
            // This relies on pollEvent only reading state; the flows in this package read their
            // fields without clearing them.
            if (((EventFlow) obj).pollEvent() != null) {
                break;
            }
        } while (true);
        EventFlow eventFlow = (EventFlow) obj;
        if (eventFlow != null) {
            webViewEvent = eventFlow.pollEvent();
        }
        return webViewEvent;
    }
}
