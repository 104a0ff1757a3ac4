package com.instabug.apm.model;

/**
 * Last step before a public API event is acted on: an event that no longer carries data (for
 * example after sanitizing) is dropped.
 */
public final class ApmEventProcessor {
    private ApmEventProcessor() {
    }

    public static <T> ApmEvent<T> process(ApmEvent<T> event) {
        return event == null || event.getData() == null ? null : event;
    }
}
