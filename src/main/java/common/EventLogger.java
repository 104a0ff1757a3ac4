package common;

/**
 * Logger of a ListenerReceiverRegistry's registrations.
 */
public interface EventLogger {
    void log(String message);
}
