package app;

import o.ValueConsumer;

/**
 * Ignores the accepted value and dispatches the held source instead.
 */
public final class EventSourceConsumer implements ValueConsumer {
    public final EventSource source;

    public EventSourceConsumer(EventSource source) {
        this.source = source;
    }

    @Override
    public final void accept(Object obj) {
        EventSource.dispatch(this.source);
    }
}
