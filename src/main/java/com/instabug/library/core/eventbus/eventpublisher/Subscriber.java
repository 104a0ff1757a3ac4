package com.instabug.library.core.eventbus.eventpublisher;

/** Gets the events of the bus it subscribed to. */
public interface Subscriber<T> {
    void onNewEvent(T event);
}
