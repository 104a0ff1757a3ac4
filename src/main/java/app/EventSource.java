package app;

/**
 * A source of events that are dispatched on demand: dispatch hands the source its turn, and each
 * source does in onDispatch what dispatching it means.
 */
public abstract class EventSource {
    protected abstract void onDispatch();

    public static void dispatch(EventSource source) {
        source.onDispatch();
    }
}
