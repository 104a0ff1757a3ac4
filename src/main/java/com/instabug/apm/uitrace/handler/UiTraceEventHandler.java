package com.instabug.apm.uitrace.handler;

import com.instabug.apm.uitrace.UiTraceComponents;
import com.instabug.apm.uitrace.model.UiTraceEndParams;
import com.instabug.apm.uitrace.model.UiTraceInitParams;

/**
 * Event listener for the lifecycle of activity-wise traces.
 * {@link #handleUiTraceWrapper(UiTraceComponents)} must be called before the trace ends.
 */
public interface UiTraceEventHandler {

    /**
     * This method should be called before trace truly starts to be able to receive trace's lifecycle callbacks
     */
    void handleUiTraceInit(UiTraceComponents wrapper, UiTraceInitParams model);

    /**
     * MUST be called after {@link #handleUiTraceInit(UiTraceComponents, UiTraceInitParams)} on trace's appearance finish
     */
    void handleUiTraceUpdate(UiTraceComponents wrapper, UiTraceEndParams params);

    /**
     * Must be called on trace disappear, which marks the end of event handling
     */
    void handleUiTraceWrapper(UiTraceComponents wrapper);
}
