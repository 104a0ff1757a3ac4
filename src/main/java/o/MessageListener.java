package o;

// Listener that accepts messages, optionally together with a code
public interface MessageListener {

    /**
     * For messages sent without a code.
     */
    void onMessage(final String message);

    /**
     * Sends the message together with an int code.
     */
    void onMessageWithCode(final String message, final int code);
}
