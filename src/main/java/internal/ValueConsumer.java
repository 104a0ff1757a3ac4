package internal;

/**
 * Consumers of values handed out by a view.
 */
public final class ValueConsumer {
    private ValueConsumer() {
    }

    /** Takes one value, null included. */
    public interface Callback {
        void accept(Object value);
    }
}
