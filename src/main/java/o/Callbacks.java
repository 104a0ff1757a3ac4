package o;

/**
 * Callback types handed to a caller: a consumer of values, a task run once, and a listener of
 * events.
 */
public final class Callbacks {
    private Callbacks() {
    }

    public interface Consumer {
        void accept(Object value);
    }

    public interface Callback {
        void run();
    }

    public interface Listener {
        void onEvent(Object obj);
    }
}
