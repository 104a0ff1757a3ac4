package o;

/** Sends a message's debug line, as its formatter writes it, to the handle that asked for it. */
public final class DebugDispatcher {
    public static final DebugDispatcher INSTANCE = new DebugDispatcher();

    /** Writes the debug line of one message. */
    public interface Formatter {
        String format();
    }

    private DebugDispatcher() {
    }

    /**
     * A message without a handle or a formatter has nowhere to go or nothing to say, and is
     * skipped.
     */
    public static void dispatch(DebugLineSink handle, Formatter formatter) {
        if (handle == null || formatter == null) {
            return;
        }
        handle.send(formatter.format());
    }
}
