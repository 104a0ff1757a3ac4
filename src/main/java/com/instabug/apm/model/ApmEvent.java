package com.instabug.apm.model;

/**
 * A public API call's argument together with the time the call was made.
 */
public class ApmEvent<T> {
    private final T data;
    private final EventTimeMetricCapture timeCapture;

    public ApmEvent(T data, EventTimeMetricCapture timeCapture) {
        this.data = data;
        this.timeCapture = timeCapture;
    }

    public ApmEvent(T data) {
        this(data, new EventTimeMetricCapture());
    }

    public T getData() {
        return data;
    }

    public EventTimeMetricCapture getTimeCapture() {
        return timeCapture;
    }
}
