package common;

/**
 * Listener of a ListenerReceiverRegistry, told of each state it is notified of.
 */
public interface StateListener {
    void onUpdate(Object state);
}
